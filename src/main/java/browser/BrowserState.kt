/*
 * Holds the browser screen's state: the URL to load, empty by default.
 */
package browser

data class BrowserState(val url: String = "") {
    override fun toString(): String = "State(url=$url)"
}
