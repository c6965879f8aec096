package app.binding

/**
 * Represents a named entity.
 *
 * @param R The type associated with the entity.
 */
interface Named<R> {
    /** The name of the entity. */
    val name: String
}
