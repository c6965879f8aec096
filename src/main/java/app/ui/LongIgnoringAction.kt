package app.ui

/**
 * Shared no-op (Long) -> Unit, usable as a default callback with no new lambda per use.
 */
object LongIgnoringAction: (Long) -> Unit{
    override fun invoke(itemId: Long) {
        // default click handler that does nothing
    }

}
