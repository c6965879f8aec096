// An R8-merged class of statics; s = app.skeleton.ViewUtils.dpToPx (the list collector drops the result),
// t = AppCompatResources.getDrawable (the bindings' drawables).
package j5;

public final class a_2 {
    public static float s(float value) { return app.skeleton.ViewUtils.dpToPx(value); }

    public static android.graphics.drawable.Drawable t(android.content.Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
