/*
 * Shows each pending message from the login view model's state once, inside collect, which
 * suspends while the state flow runs.
 */
package app.login2

import app.common.showMessage
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.ui.login.LoginFragment

class LoginMessageCollector(
    private val viewModel: LoginViewModel,
    private val fragment: LoginFragment,
) {
    suspend fun collect() {
        viewModel.state.collect(LoginMessageHandler(fragment))
    }

    private class LoginMessageHandler(
        private val fragment: LoginFragment,
    ) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            // Taking the content marks it handled, so re-emitted state never repeats a message.
            val message = value.messageEvent.getContentIfNotHandled()
            if (message != null && message.isNotEmpty()) {
                showMessage(fragment, message)
            }
        }
    }
}
