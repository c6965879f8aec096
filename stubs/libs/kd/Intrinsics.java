// Stands for kotlin-stdlib's kotlin.jvm.internal.Intrinsics under the name kd.Intrinsics (e = checkNotNullParameter), as kd.k_2 does.
package kd;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
