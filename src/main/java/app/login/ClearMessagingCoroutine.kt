package app.login

import app.auth.Result
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest

/**
 * Success or failure comes from the status alone; the response body is never read.
 */
suspend fun LoginRepositoryImpl.clearMessagingCoroutine(
    authToken: String,
    messagingToken: String,
    collector: FlowCollector<Result<Nothing?>>
) {
    val response = authService.deleteUserPushToken(
        authToken, MessageServiceTokenRequest(
            messageServiceToken = messagingToken
        )
    )
    if (response.isSuccessful) {
        android.util.Log.d(logTag, "clearFirebaseMessaging: success")
        collector.emit(Result.Success(null))
    } else {
        android.util.Log.e(logTag, "clearFirebaseMessaging:  error")
        collector.emit(Result.Error(""))
    }
}
