/*
 * A no-op hook: ensureInitialized has no effect.
 */
package channels

/** Called before each channel is created; the platform needs nothing prepared. */
object NotificationChannels {
    fun ensureInitialized() {}
}
