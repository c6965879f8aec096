// kotlin.jvm.internal.Intrinsics under the dialogs' R8 name: e = checkNotNullParameter.
package kd;

public final class Intrinsics {
    private Intrinsics() {}

    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
