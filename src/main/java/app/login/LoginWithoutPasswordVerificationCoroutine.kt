/*
 * Submits the verification code for passwordless login. On success it stores the returned user,
 * saves a long-lived token when device info is present, emits the user's status and then starts
 * messaging. A 500 response is parsed into a type and message, and other errors are parsed into a
 * list that is joined into one Failure message.
 */
package app.login

import app.auth.ErrorResult
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LoginWithoutPasswordVerificationRequest
import ru.brametra.android.web.net.dto.UserDto

suspend fun LoginRepositoryImpl.loginWithoutPasswordVerificationCoroutine(
    collector: FlowCollector<ErrorResult>, login: String, code: String, codeType: CodeVerificationType
) {
    collector.emit(ErrorResult.Idle)
    // Device info is kept in a local because it both goes into the request and decides below
    // whether the long token is saved.
    val device = getDeviceInfo()
    val loginRequest = LoginWithoutPasswordVerificationRequest(
        phone = login,
        code = code,
        typeCode = codeType.serverTypeString,
        device = device
    )
    val response = authService.verifyLoginWithoutPassword(loginRequest)
    if (response.isSuccessful) {
        // An unexpected body type ends the function after Idle, with no further emission.
        val body = (response.body as? DataResponse<UserDto>) ?: return
        val data = body.getData()
        localDataSource.saveUser(data, true)
        if (device.isNotBlank()) localDataSource.saveLongToken(data.getToken())
        val userStatus = UserStatus.from(data.getStatus())
        collector.emit(ErrorResult.SuccessPayload(userStatus))
        initMessagingService(true)
    } else {
        val code = response.code()
        if (code == 500) {
            response.errorBody?.parseLogin()?.let {
                val errorType = it.first
                val errorMessage = it.second
                // Only this exact type and message pair becomes a Failure; every other parsed 500
                // error is a NotCriticalError with no error type and the message or an empty
                // string.
                if (errorType == "ApiException" && errorMessage == "Ваша учётная запись удалена") {
                    collector.emit(
                        ErrorResult.Failure(errorMessage)
                    )
                } else {
                    collector.emit(
                        ErrorResult.NotCriticalError(
                            errorType = null,
                            errorMessage = errorMessage ?: ""
                        )
                    )
                }
            }
        } else {
            response.errorBody?.parseErrors()?.let { errors ->
                val message = errors.joinWithLineSeparator()
                collector.emit(ErrorResult.Failure(message))
            }
        }
    }
}
