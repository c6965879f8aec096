// kotlin.jvm.internal.Intrinsics under another name.
package checks;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
