// Stand-in for kotlin.Unit under the name the login form binding imports: a class of its own with one
// INSTANCE, like kotlin.Unit (not kotlin.Unit itself).
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
