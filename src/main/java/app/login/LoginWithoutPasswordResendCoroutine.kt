/*
 * Requests a resend of the passwordless login code and reports the result to the collector as
 * Result values, starting with Empty.
 */
package app.login

import app.auth.Result
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LoginRequest
import ru.brametra.android.web.net.dto.LoginWithoutPasswordDto

suspend fun LoginRepositoryImpl.loginWithoutPasswordResendCoroutine(collector: FlowCollector<Result<Nothing?>>, login: String) {
    collector.emit(Result.Empty)
    val response = authService.loginWithoutPasswordResend(
        request = LoginRequest(login = login, password = null, device = getDeviceInfo())
    )

    if (response.isSuccessful) {
        val body = (response.body as? DataResponse<LoginWithoutPasswordDto>)?.getData()
        if (body != null) {
            // A false success flag becomes an Error with an empty message; a null body emits
            // nothing further.
            if (body.success) collector.emit(Result.Success(null))
            else collector.emit(Result.Error(""))
        }
    } else {
        // Only a 500 response has its body parsed for a message; any other error code emits an
        // Error with an empty message.
        if (response.code() == 500) response.errorBody?.let { errorBody ->
            errorBody.parseError()?.let { error ->
                collector.emit(Result.Error(error.getMessage() ?: ""))
            }
        } else {
            collector.emit(Result.Error(""))
        }
    }
}
