// The companion statics of app.skeleton.ViewUtils (the app's copy of the Bones skeleton library)
// under their R8 names: t = getDrawableCompat (AppCompatResources), s = dpToPx, I..O = the shimmer-ray
// binding adapters (colour, count, interpolator, shared interpolator, speed, thickness, tilt).
package app.skeleton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class a_2 {
    public static Drawable t(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static float s(float dp) {
        return ViewUtils.dpToPx(dp);
    }

    public static void I(ConstraintLayout view, int color) { ViewUtils.setSkeletonShimmerRayColor(view, color); }
    public static void J(ConstraintLayout view, int count) { ViewUtils.setSkeletonShimmerRayCount(view, count); }
    public static void K(ConstraintLayout view, Interpolator interpolator) { ViewUtils.setSkeletonShimmerRayInterpolator(view, interpolator); }
    public static void L(ConstraintLayout view, Boolean shared) { ViewUtils.setSkeletonShimmerRaySharedInterpolator(view, shared); }
    public static void M(ConstraintLayout view, float speed) { ViewUtils.setSkeletonShimmerRaySpeedMultiplier(view, speed); }
    public static void N(ConstraintLayout view, float ratio) { ViewUtils.setSkeletonShimmerRayThicknessRatio(view, ratio); }
    public static void O(ConstraintLayout view, float tilt) { ViewUtils.setSkeletonShimmerRayTilt(view, tilt); }
}
