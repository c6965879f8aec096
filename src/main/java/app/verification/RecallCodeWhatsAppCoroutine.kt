/*
 * Resends a verification code over WhatsApp and folds each repository result into the view model's
 * state. Registration uses the checkVerification flow and password recovery uses
 * sendVerificationCode. An error sets verificationType to the passed channel, or to SMS when it is
 * null, and shows field errors. An empty result sets goNextScreen, and success clears it.
 * RecallCodeWhatsAppCoroutine wraps the call as a suspend block that takes a scope.
 */
package app.verification

import app.auth.Result
import app.support.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.VerificationType

internal suspend fun VerificationViewModel.recallCodeWhatsApp(verificationType: CodeVerificationType?) {
    // Only REGISTRATION and PASSWORD_RECOVERY start a request; any other type returns without
    // collecting anything.
    when (state.value.type) {
        VerificationType.REGISTRATION -> loginRepository.checkVerification(CodeVerificationType.WHATSAPP)
            .catch { it.printStackTrace() }
            .collect {
                when (it) {
                    is Result.Error -> {
                        _state.value = state.value.copy(goNextScreen = false)
                        // Reads state.value after the previous write, so goNextScreen = false is
                        // kept alongside the channel change.
                        _state.value = state.value.copy(verificationType = verificationType ?: CodeVerificationType.SMS)
                        showFieldErrors(it.payload as List<Pair<FieldsErrorsTypes, String?>>)
                    }
                    is Result.Loading -> {}
                    is Result.Success -> _state.value = state.value.copy(
                        code = Event(resourcesRepository.getString(R.string.whatsapp_code_send)),
                        goNextScreen = false
                    )
                    is Result.Empty -> _state.value = state.value.copy(goNextScreen = true)
                }
            }
        VerificationType.PASSWORD_RECOVERY -> loginRepository.sendVerificationCode(codeVerificationType = CodeVerificationType.WHATSAPP)
            .catch {
                it.printStackTrace()
                // Unlike the registration branch, a thrown exception here also resets
                // goNextScreen.
                _state.value = state.value.copy(goNextScreen = false)
            }
            .collect { result ->
                when (result) {
                    is Result.Error -> {
                        _state.value = state.value.copy(
                            verificationType = verificationType ?: CodeVerificationType.SMS,
                            goNextScreen = false
                        )
                        showFieldErrors(result.payload as List<Pair<FieldsErrorsTypes, String?>>)
                    }
                    is Result.Empty -> _state.value = state.value.copy(goNextScreen = true)
                    is Result.Loading -> {}
                    is Result.Success -> _state.value = state.value.copy(goNextScreen = false)
                }
            }
        else -> {}
    }
}

/** recallCodeWhatsApp as the block the binding launches, with the channel shown before the switch. */
class RecallCodeWhatsAppCoroutine(
    private val viewModel: VerificationViewModel,
    private val oldType: CodeVerificationType?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call suspends until the chosen flow finishes collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.recallCodeWhatsApp(oldType)
}
