/*
 * Requests a fresh verification code of the given type and turns the HTTP result into UiState
 * emissions on the collector. Loading is emitted first, then the stored bearer token goes with the
 * request. Success is reported only when the response has a body. Failures are split by status
 * code into an unauthorized message, a parsed list of field errors or a single parsed message.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.CodeVerificationRequest

suspend fun LoginRepositoryImpl.codeResendCoroutine(
    verificationType: CodeVerificationType,
    collector: FlowCollector<UiState>
) {
    collector.emit(UiState.Loading)
    // Without a stored bearer token the function returns before any network call is made.
    val fcmToken = localDataSource.getBearerToken() ?: return
    android.util.Log.d(logTag, "codeResend...")
    val response = authService.resendRegistrationCode(
        FCMToken = fcmToken,
        request = CodeVerificationRequest(
            type = verificationType.serverTypeString
        )
    )
    if (response.isSuccessful) {
        response.body()?.let {
            collector.emit(UiState.Success(null))
        }
    } else {
        val errorCode = response.code()
        val errorDto = response.errorBody()
        when (errorCode) {
            401 -> {
                android.util.Log.d(logTag, "codeResend: 401: Unauthorized")
                collector.emit(
                    UiState.Error(
                        listOf(
                            ErrorType.UNAUTHORIZED to contextProvider.getString(R.string.unauthorized_message)
                        )
                    )
                )
            }
            // A 422 body holds a list of errors, and mapErrors turns that parsed list into the
            // list that UiState.Error takes.
            422 -> {
                if (errorDto != null) {
                    android.util.Log.d(logTag, "codeResend: 422: $errorDto")
                    val dtoList = parseErrors(errorDto) ?: return
                    collector.emit(
                        UiState.Error(
                            mapErrors(dtoList)
                        )
                    )
                }
            }
            else -> {
                // Any other status is read as one error object, and its message is tagged
                // ErrorType.OTHER.
                errorDto?.let {
                    android.util.Log.d(logTag, "codeResend: ELSE")
                    val dto = parseSingleError(it) ?: return
                    collector.emit(
                        UiState.Error(
                            listOf(
                                ErrorType.OTHER to dto.message
                            )
                        )
                    )
                }
            }
        }
    }
}
