// Stands for the Bones skeleton library's helpers (not served): t = AppCompatResources.getDrawable, s = dp to px,
// I..O = shimmer ray colour/count/interpolator/shared interpolator/speed/thickness/tilt (plain stand-ins: no shimmer).
package app.skeleton;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    public static Drawable t(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static float s(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void I(ViewGroup view, int color) {
    }

    public static void J(ViewGroup view, int count) {
    }

    public static void K(ViewGroup view, Interpolator interpolator) {
    }

    public static void L(ViewGroup view, Boolean shared) {
    }

    public static void M(ViewGroup view, float speed) {
    }

    public static void N(ViewGroup view, float ratio) {
    }

    public static void O(ViewGroup view, float tilt) {
    }
}
