// Stands for kotlin.jvm.internal.Intrinsics under its shortened name (a = areEqual, e = checkNotNullParameter).
package kd;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
