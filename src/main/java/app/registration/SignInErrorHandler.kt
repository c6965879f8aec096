/*
 * Ends a failed social sign-in by printing the stack trace, clearing loading and showing the
 * general error message.
 */
package app.registration

import app.support.Event
import ru.brametra.android.web.R

class SignInErrorHandler(
    private val viewModel: RegisterViewModel,
    private val error: Throwable,
) {
    fun handle() {
        error.printStackTrace()
        viewModel.loading.value = false
        viewModel.errorMessage.value = Event(viewModel.resourceProvider.getString(R.string.general_error))
    }
}
