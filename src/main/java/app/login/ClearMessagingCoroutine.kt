/*
 * Asks the auth service to delete the given push token for the user identified by authToken, then
 * reports the outcome on the collector as a single Success or Error state.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest

suspend fun LoginRepositoryImpl.clearMessagingCoroutine(
    authToken: String,
    messagingToken: String,
    collector: FlowCollector<UiState>
) {
    val response = authService.deleteUserPushToken(
        authToken, MessageServiceTokenRequest(
            FCMToken = messagingToken
        )
    )
    if (response.isSuccessful) {
        android.util.Log.d(logTag, "clearFirebaseMessaging: success")
        collector.emit(UiState.Success(null))
    } else {
        android.util.Log.e(logTag, "clearFirebaseMessaging:  error")
        collector.emit(UiState.Error(""))
    }
}
