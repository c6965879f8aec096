// Guava's ImmutableCollection under its R8 name: only the flags constant is read.
package collect;

public final class CollectionBase {
    /**
     * Guava's constant also includes Spliterator.ORDERED.
     */
    public static final int FLAGS = java.util.Spliterator.IMMUTABLE | java.util.Spliterator.NONNULL;

    private CollectionBase() {}
}
