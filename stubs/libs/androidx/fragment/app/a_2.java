// Stand-in for androidx.fragment's DefaultSpecialEffectsController with its effect and info classes (R8 names; Kotlin-internal there).
package androidx.fragment.app;

import java.util.List;

public class a_2 {
    public void a(androidx.fragment.app.g_2.c_2 operation) {}

    public static class g_2 {
        public List<h_2> c;
    }

    public static class h_2 {
        public androidx.fragment.app.g_2.c_2 a;
    }
}
