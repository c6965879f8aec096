// Stand-in for androidx.fragment's SpecialEffectsController, its operations and the operation state (R8 names; Kotlin-internal there).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class g_2 {
    public ViewGroup a;
    public List b;

    public static class c_2 {
        public app.actions.Fragment c;
        public b_2 a;

        public static class b_2 {
            public void a(View view, ViewGroup container) {}
        }
    }

    public static class b_2 extends c_2 {}
}
