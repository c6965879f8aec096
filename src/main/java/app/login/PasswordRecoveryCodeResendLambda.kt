/*
 * Asks the server to resend a password-recovery verification code and reports the outcome to a
 * flow collector. It first emits Result.Empty as a loading marker. It stops with a validation
 * error when no recovery user name is stored locally. Otherwise the HTTP response becomes at most
 * one further Success or Error; an error body that is missing or cannot be parsed adds nothing.
 */
package app.login

import app.auth.Result
import app.config.ValidationError
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.RecoverPasswordCodeVerificationRequest

internal class PasswordRecoveryCodeResendLambda(
    private val repository: LoginRepositoryImpl,
    private val codeVerificationType: CodeVerificationType
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Nothing?>>) {
        collector.emit(Result.Empty)
        if (repository.localDataSource.getRecoveryUserName().isNullOrEmpty()) {
            val errorString = repository.contextProvider.getString(R.string.recovery_user_name_empty)
            collector.emit(Result.Error(listOf(ValidationError.OTHER to errorString)))
            return
        }
        val authService = repository.authService
        // The stored recovery user name goes out as the verification token, and
        // codeVerificationType supplies the server-side type string.
        val response = authService.resendPasswordRecoveryCode(
            RecoverPasswordCodeVerificationRequest(
                passwordRecoveryCodeVerificationServerToken = repository.localDataSource.getRecoveryUserName() ?: repository.localDataSource.getSavedPhone() ?: repository.localDataSource.getSavedEmail().orEmpty(),
                type = codeVerificationType.getServerTypeString()
            )
        )
        if (response.isSuccessful) {
            val data = response.body()?.data
            // A null body, null data, or a success flag that is false or null all give the same
            // failure message.
            if (data != null && data.success == true) {
                collector.emit(Result.Success(null))
            } else {
                val errorString = repository.contextProvider.getString(R.string.password_recovery_recall_code_whats_app_failure)
                collector.emit(Result.Error(listOf(ValidationError.OTHER to errorString)))
            }
        } else {
            // Status 422 carries several errors mapped by the repository; any other failure status
            // is read as one error, and its message is shown.
            when (response.code()) {
                422 -> response.errorBody()?.let {
                    val errors = with(repository) { parseErrors(it) }
                    if (errors != null) {
                        val nonFieldErrors = with(repository) { mapErrors(errors) }
                        collector.emit(Result.Error(nonFieldErrors))
                    }
                }
                else -> response.errorBody()?.let {
                    val error = with(repository) { parseSingleError(it) }
                    if (error != null) {
                        collector.emit(Result.Error(listOf(ValidationError.OTHER to error.message)))
                    }
                }
            }
        }
    }
}
