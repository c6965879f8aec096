package app.login

import app.auth.Result
import app.config.ValidationError
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.CodeVerificationRequest

suspend fun LoginRepositoryImpl.codeVerificationCoroutine(
    code: String,
    verificationType: CodeVerificationType,
    collector: FlowCollector<Result<Triple<String?, String?, String?>>>
) {
    collector.emit(Result.Loading)
    // A missing FCM token ends the flow after Loading, without Success or Error.
    val fcmToken = localDataSource.fetchFcmToken() ?: return
    val response = authService.verifyRegistrationCode(
        token = fcmToken,
        codeVerificationRequest = CodeVerificationRequest(
            code = code,
            type = verificationType.serverTypeString
        )
    )
    if (response.isSuccessful) {
        // Success carries first, middle and last name from the body, in that order.
        response.body()?.let {
            collector.emit(Result.Success(
                Triple(
                    it.data.firstName,
                    it.data.midleName,
                    it.data.lastName
                )
            ))
        }
    } else {
        val errorCode = response.code()
        val errorDto = response.errorBody()
        // Same mapping as resend: 401 a fixed message, 422 field errors, others the server's
        // single message. Unparsable bodies emit nothing.
        when (errorCode) {
            401 -> {
                collector.emit(Result.Error(listOf(
                    ValidationError.UNAUTHORIZED to contextProvider.getString(R.string.unauthorized_message)
                )))
            }
            422 -> {
                if (errorDto != null) {
                    val dtoList = parseErrors(errorDto) ?: return
                    collector.emit(Result.Error(dtoList.list()))
                }
            }
            else -> {
                errorDto?.let {
                    val dto = parseSingleError(it) ?: return
                    collector.emit(Result.Error(listOf(ValidationError.OTHER to dto.message)))
                }
            }
        }
    }
}
