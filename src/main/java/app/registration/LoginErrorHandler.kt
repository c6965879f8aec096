/*
 * Handles a login error only by printing its stack trace.
 */
package app.registration

class LoginErrorHandler(
    private val error: Throwable,
) {
    fun handle() {
        error.printStackTrace()
    }
}
