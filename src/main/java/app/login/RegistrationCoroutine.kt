/*
 * Registers a new account and emits Empty, then Success(null) or an Error, to the collector. On
 * success it stores the returned user and starts the messaging service. Any thrown exception is
 * turned into a generic localized error.
 */
package app.login

import app.auth.Result
import app.registration.AuthViewModel.PasswordMode
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.RegistrationRequest

internal suspend fun LoginRepositoryImpl.registrationCoroutine(
    login: String,
    email: String,
    password: String?,
    passwordMode: PasswordMode,
    collector: FlowCollector<Result<Unit?>>
) {
    collector.emit(Result.Empty)
    try {
        // The mode enum is turned into the literal string the request carries, so adding an enum
        // value forces a new branch here.
        val passMode = when (passwordMode) {
            PasswordMode.WITH_PASSWORD -> "with_password"
            PasswordMode.WITHOUT_PASSWORD -> "without_password"
        }
        val request = RegistrationRequest(
            login,
            email,
            password,
            getDeviceInfo(),
            passMode
        )
        val response = authService.register(request)
        if (response.isSuccessful) {
            response.body()?.let { body ->
                if (!body.success) {
                    collector.emit(Result.Error(contextProvider.getString(R.string.server_general_error)))
                    return
                }
                // The user is saved before messaging is initialised, and only then is Success
                // emitted.
                localDataSource.saveUser(body.data, true)
                initMessagingService(true)
                collector.emit(Result.Success(null))
            }
        } else {
            // A failed response joins all parsed error messages into one string, and an
            // unparseable body emits nothing further.
            response.errorBody()?.let { errorJson ->
                parseErrors(errorJson)?.let { errors ->
                    collector.emit(Result.Error(joinWithLineSeparator(errors)))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(Result.Error(contextProvider.getString(R.string.general_error)))
    }
}
