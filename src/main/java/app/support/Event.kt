/*
 * Wraps a value so that only the first getContentIfNotHandled call receives it; later calls get
 * null.
 */
package app.support

class Event<out T>(val content: T) {

    private var handled: Boolean = false

    fun getContentIfNotHandled(): T? {
        return if (handled) null else { handled = true; content }
    }
}
