// Guava's CollectPreconditions.checkNonnegative (package-private there), inlined by R8 into this name.
package app.validation;

public final class CollectPreconditions {
    private CollectPreconditions() {}

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
