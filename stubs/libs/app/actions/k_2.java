// Stand-in for androidx.activity.ComponentActivity as its R8-renamed lambdas use it (s, a_5 = lifecycle registry, m0 = super.onBackPressed accessor).
package app.actions;

public class k_2 {
    public static int s;
    public LifecycleRegistry a_5;

    public static void m0(k_2 activity) {}

    public static class LifecycleRegistry {
        public void a(Object observer) {}
    }
}
