// Kotlin's Intrinsics under its R8 name: e = checkNotNullParameter.
package kd;

public final class k_2 {
    public static void e(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
