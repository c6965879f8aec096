// Stand-in for firebase-messaging's WithinAppServiceConnection and its BindRequest (R8 names).
package g9;

import android.content.Intent;

public class p0_2 {
    public static class a_2 {
        public Intent a;
        public Completion b;
    }

    public static class Completion {
        public void d(Object result) {}
    }
}
