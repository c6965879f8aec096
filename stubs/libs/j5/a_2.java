// An R8-merged class of statics; s = app.skeleton.ViewUtils.dpToPx (the list collector drops the result).
package j5;

public final class a_2 {
    public static float s(float value) { return app.skeleton.ViewUtils.dpToPx(value); }
}
