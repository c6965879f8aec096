/*
 * Runs registration for RegisterViewModel and wraps it as a suspend block over a CoroutineScope.
 * It ignores both the scope and the completion. onRegister does nothing unless termsAccepted is
 * true, and null counts as not accepted. It checks the contacts, then collects the register flow.
 * Success emits VERIFY, checks the email, logs the metric and finishes registration. Error emits
 * the payload as the message. Both outcomes clear loading and isRegistering.
 */
package app.registration

import app.auth.Result
import app.support.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun RegisterViewModel.onRegister() {
    if (termsAccepted.value == true) {
        val email = this.email.value ?: ""
        val phone = this.phone.value ?: ""
        registrationService.checkContacts(phone, email)
        // A null state still sends the password, because null differs from WITHOUT_PASSWORD, and
        // the mode falls back to WITH_PASSWORD.
        loginRepository.register(this.email.value ?: "",
            this.phone.value ?: "",
            if (state.value?.passwordMode != PasswordMode.WITHOUT_PASSWORD) password.value else null,
            state.value?.passwordMode ?: PasswordMode.WITH_PASSWORD
        ).collect {
            // Empty turns loading on; Loading leaves everything as it is.
            when (it) {
                is Result.Empty -> loading.value = true
                is Result.Loading -> Unit
                is Result.Success -> {
                    loading.value = false
                    registerEvents.value = Event(RegisterEvent.VERIFY)
                    this.email.value?.let { value -> registrationService.checkEmail(value) }
                    metricRepository.logRegistration()
                    isRegistering = false
                    registrationService.finishRegistration()
                }
                is Result.Error -> {
                    loading.value = false
                    errorEvents.value = Event(it.payload as String)
                    isRegistering = false
                }
            }
        }
    }
}

/** onRegister as the block the binding launches. */
class OnRegisterCoroutine(
    private val viewModel: RegisterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onRegister()
}
