/*
 * Runs one login request and reports its outcome to the given collector as ErrorResult values. A
 * phone-keyed guard decides whether the call proceeds. Idle is emitted first, then the HTTP
 * response picks the path. Success stores the user and possibly the long token, emits the status
 * and starts messaging setup. 422 emits the joined parsed errors. 500 turns named exceptions that
 * carry a token into non-critical errors holding that token's status. Any other code forwards the
 * raw error body.
 */
package app.login

import android.util.Log
import app.auth.AuthRequest
import app.auth.ErrorResult
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.LoginRequest

suspend fun LoginRepositoryImpl.loginFlow(
    phone: String,
    password: String,
    collector: FlowCollector<ErrorResult>
) {
    // A call that fails to acquire returns without emitting anything, not even Idle.
    if (!AuthRequest.Login(phone).tryAcquire()) {
        return
    }

    collector.emit(ErrorResult.Idle)

    // Read once, so the same value goes into the request and later decides whether the long token
    // is saved.
    val deviceInfo = getDeviceInfo()

    val response = authService.login(
        LoginRequest(phone, password, deviceInfo)
    )
    when {
        response.isSuccessful -> {
            // A successful response without a body returns quietly: nothing is saved and nothing
            // follows Idle.
            val info = response.body() ?: return
            Log.d(logTag, "login success")
            localDataSource.saveUser(info.data, true)
            // saveLongToken receives the token only when deviceInfo is non-blank.
            if (!deviceInfo.isBlank()) {
                localDataSource.saveLongToken(info.data.token)
            }
            collector.emit(ErrorResult.SuccessPayload(UserStatus.fromCode(info.data.status)))

            // Messaging setup starts only after the user is saved and success has been emitted.
            initMessagingService(true)
        }

        response.code() == 422 -> {
            // If the error body is missing or parses to null, nothing is emitted beyond Idle.
            response.errorBody()?.parseErrors()?.let {
                collector.emit(ErrorResult.Failure(it.joinWithLineSeparator()))
            }
        }

        response.code() == 500 -> {
            response.errorBody()?.let { body ->
                // An unparsable error body still gets logged and reported as a general failure
                val loginError = body.parseLogin()
                Log.e(logTag, "login: ${loginError?.second}")
                when (loginError?.first) {
                    "PhoneNotSetException" -> {
                        // With a non-empty token, saveToken runs before status is read, and status
                        // is asserted non-null.
                        if (loginError?.third?.token?.isNotEmpty() == true) {
                            localDataSource.saveToken(loginError?.third?.token!!)
                            collector.emit(
                                ErrorResult.NotCriticalError(
                                    message = loginError?.second ?: contextProvider.getString2(R.string.server_general_error),
                                    payload = UserStatus.fromCode(loginError?.third?.status!!)
                                )
                            )
                        } else {
                            // A missing or empty token turns the named exception into a plain
                            // failure, and no token is saved.
                            collector.emit(ErrorResult.Failure(loginError?.second ?: contextProvider.getString2(R.string.server_general_error)))
                        }
                    }

                    "RegistrationNotCompletedException" -> {
                        if (loginError?.third?.token?.isNotEmpty() == true) {
                            localDataSource.saveToken(loginError?.third?.token!!)
                            collector.emit(
                                ErrorResult.NotCriticalError(
                                    message = loginError?.second ?: contextProvider.getString2(R.string.server_general_error),
                                    payload = UserStatus.fromCode(loginError?.third?.status!!)
                                )
                            )
                        } else {
                            collector.emit(ErrorResult.Failure(loginError?.second ?: contextProvider.getString2(R.string.server_general_error)))
                        }
                    }

                    "PhoneNotConfirmedException" -> {
                        if (loginError?.third?.token?.isNotEmpty() == true) {
                            localDataSource.saveToken(loginError?.third?.token!!)
                            collector.emit(
                                ErrorResult.NotCriticalError(
                                    message = loginError?.second ?: contextProvider.getString2(R.string.server_general_error),
                                    payload = UserStatus.fromCode(loginError?.third?.status!!)
                                )
                            )
                        } else {
                            collector.emit(ErrorResult.Failure(loginError?.second ?: contextProvider.getString2(R.string.server_general_error)))
                        }
                    }

                    else -> {
                        collector.emit(ErrorResult.Failure(loginError?.second ?: contextProvider.getString2(R.string.server_general_error)))
                    }
                }
            }
        }

        else -> {
            // Any other code, such as 401 or 404, sends the raw body text as the message; a null
            // body emits nothing beyond Idle.
            response.errorBody()?.string()?.let {
                Log.e(logTag, "login: login failed: $it")
                collector.emit(ErrorResult.Failure(it))
            }
        }
    }
}
