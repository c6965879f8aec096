// Stand-in for an unidentified R8-renamed class R.f whose name collides with the app's R.
package app.actions;

public class R {
    public static class f {
        public static void b(Object value) {}
    }
}
