// Stands for the Bones skeleton library's binding adapters (not served) that the vacancy card sets on its root:
// S..Z = skeleton enabled/colour/corner radius/min bone size/saved state/state transition/transition duration,
// X = skeleton shown. Plain stand-in: no skeleton is drawn.
package u7;

import android.view.ViewGroup;

public final class b_2 {
    public static void S(ViewGroup view, Boolean value) {
    }

    public static void T(ViewGroup view, int color) {
    }

    public static void U(ViewGroup view, float radius) {
    }

    public static void V(ViewGroup view, float size) {
    }

    public static void W(ViewGroup view, Boolean value) {
    }

    public static void X(ViewGroup view, boolean enabled) {
    }

    public static void Y(ViewGroup view, Boolean value) {
    }

    public static void Z(ViewGroup view, long duration) {
    }
}
