/*
 * Sends a passwordless login request and reports the outcome to a flow collector as ErrorResult
 * values, beginning with Idle. Success emits a SuccessPayload of the returned type and value. A
 * non-500 error emits a Failure from one parsed error. A 500 is parsed into an error type, message
 * and verification data, and the emission is chosen by the type name.
 */
package app.login

import app.auth.AuthError
import app.auth.ErrorResult
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LoginRequest
import ru.brametra.android.web.net.dto.LoginWithoutPasswordDto

suspend fun LoginRepositoryImpl.loginWithoutPasswordCoroutine(
    collector: FlowCollector<ErrorResult>,
    login: String,
    codeType: CodeVerificationType
) {
    // Idle goes out before the request, so collectors reset even when the response later yields no
    // emission.
    collector.emit(ErrorResult.Idle)
    val response = authService.loginWithoutPassword(
        request = LoginRequest(
            login = login,
            password = null,
            device = null,
            typeCode = codeType.serverTypeString
        )
    )

    if (response.isSuccessful) {
        // A body of another type, or null data, leaves nothing emitted after Idle.
        val body = (response.body as? DataResponse<LoginWithoutPasswordDto>)?.getData()
        if (body != null) {
            collector.emit(ErrorResult.SuccessPayload(body.type to body.value))
        }
    } else if (response.code() != 500) {
        response.errorBody?.let {
            val err = it.parseSingleError()
            if (err != null) {
                // A missing message falls back to the general server error string; an unparseable
                // body emits nothing.
                val e = err.getMessage() ?: ctx.getString(R.string.server_general_error)
                collector.emit(ErrorResult.Failure(e))
            }
        }
    } else {
        response.errorBody?.parseLogin()?.let {
            val errorType = it.first
            val errorMessage = it.second
            val loginVerification = it.third
            when (errorType) {
                // The account still needs a confirmation step; only proceed when a token was issued
                "PhoneNotSetException", "PhoneNotConfirmedException", "RegistrationNotCompletedException" -> {
                    // Without a token the let block ends and nothing is emitted for these three
                    // types.
                    if (loginVerification == null || loginVerification.token.isNullOrEmpty()) return@let
                    // The token is passed to saveToken and messaging is started before the emit, so
                    // collectors react only after both have run.
                    localDataSource.saveToken(loginVerification.token)
                    initMessagingService(true)
                    collector.emit(
                        ErrorResult.NotCriticalError(
                            AuthError.from(errorType) to loginVerification,
                            errorMessage ?: ctx.getString(R.string.server_general_error)
                        )
                    )
                }
                "LoginWithoutPasswordCodeResendException" -> {
                    // The resend case emits the same shape but needs no token and saves nothing,
                    // so the verification data may be null here.
                    collector.emit(
                        ErrorResult.NotCriticalError(
                            AuthError.from(errorType) to loginVerification,
                            errorMessage ?: ctx.getString(R.string.server_general_error)
                        )
                    )
                }
                else -> {
                    collector.emit(ErrorResult.Failure(errorMessage ?: ctx.getString(R.string.server_general_error)))
                }
            }
        }
    }
}
