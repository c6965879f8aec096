// kotlin.Unit under its R8 name: a = Unit.INSTANCE.
package xc;

public final class j_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
