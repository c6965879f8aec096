// kotlin.Unit under another name.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
