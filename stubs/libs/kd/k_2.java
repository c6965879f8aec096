// Stands for kotlin-stdlib's kotlin.jvm.internal.Intrinsics (R8-renamed): e checkNotNullParameter, a areEqual,
// d checkNotNullExpressionValue, k throwUninitializedPropertyAccessException.
package kd;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
