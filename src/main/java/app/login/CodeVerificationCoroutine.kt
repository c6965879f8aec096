/*
 * Submits a verification code of the given type with the stored bearer token and reports the
 * result on the collector. After an initial Loading state, a successful response with a body
 * yields a Success that carries the user's name parts. Error responses are split by status code as
 * in the resend call: 401, 422 and other codes each map to UiState.Error.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.CodeVerificationRequest

suspend fun LoginRepositoryImpl.codeVerificationCoroutine(
    code: String,
    verificationType: CodeVerificationType,
    collector: FlowCollector<UiState>
) {
    collector.emit(UiState.Loading)
    // The bearer token from local storage is what gets sent as FCMToken.
    val fcmToken = localDataSource.getBearerToken() ?: return
    val response = authService.verifyRegistrationCode(
        FCMToken = fcmToken,
        request = CodeVerificationRequest(
            codeValue = code,
            type = verificationType.serverTypeString
        )
    )
    if (response.isSuccessful) {
        response.body()?.let {
            // The Triple is ordered first, middle, last name, taken from the response's data
            // object.
            collector.emit(UiState.Success(
                Triple(
                    it.data.firstName,
                    it.data.middleName,
                    it.data.lastName
                )
            ))
        }
    } else {
        val errorCode = response.code()
        val errorDto = response.errorBody()
        when (errorCode) {
            401 -> {
                collector.emit(UiState.Error(listOf(
                    ErrorType.UNAUTHORIZED to contextProvider.getString(R.string.unauthorized_message)
                )))
            }
            422 -> {
                if (errorDto != null) {
                    val dtoList = parseErrors(errorDto) ?: return
                    collector.emit(UiState.Error(mapErrors(dtoList)))
                }
            }
            else -> {
                errorDto?.let {
                    val dto = parseSingleError(it) ?: return
                    collector.emit(UiState.Error(listOf(ErrorType.OTHER to dto.message)))
                }
            }
        }
    }
}
