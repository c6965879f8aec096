package app.login

import app.auth.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.R

class LogoutLambda(
    private val token: String,
    private val deviceId: String,
    private val repository: LoginRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Nothing?>>) {
        collector.emit(Result.Empty)
        // The logout request runs once per value this flow emits. If that flow fails, the error is
        // printed and counts as a failed clearing, so the logout request still runs; catch does
        // not cover failures inside collect.
        ClearMessagingCoroutine(token, deviceId, repository)
            .catch { exception ->
                exception.printStackTrace()
                emit(UiState.Error(""))
            }
            .collect {
                val response = repository.authService.logout(token)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response without a body emits nothing after Empty.
                    if (body != null) {
                        if (body.data) {
                            collector.emit(Result.Success(null))
                        } else {
                            collector.emit(Result.Error(repository.contextProvider.getString(R.string.server_general_error)))
                        }
                    }
                } else {
                    collector.emit(Result.Error(repository.contextProvider.getString(R.string.server_general_error)))
                }
            }
    }
}
