// Stand-in for kotlin-stdlib's internal kotlin.internal.PlatformImplementations, R8-renamed (a = addSuppressed).
package fd

open class a_2 {
    /**
     * Empty here; the stdlib records exception as suppressed in cause.
     */
    open fun a(cause: Throwable, exception: Throwable) {}
}
