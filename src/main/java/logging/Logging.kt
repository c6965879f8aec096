/*
 * Wraps an initializer in Kotlin's lazy, so it runs once, on first read.
 */
package logging

/** The compiled form of a lazily computed log tag: `Logging.logger { name }` is `lazy { name }`. */
object Logging {
    fun <T> logger(initializer: () -> T) = lazy(initializer)
}
