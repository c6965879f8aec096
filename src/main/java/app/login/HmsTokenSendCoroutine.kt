/*
 * Stores an HMS token locally, logs it, then sends it as a HarmonyOS device to the authorized or
 * unauthorized endpoint.
 */
package app.login

import android.util.Log
import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.Source

suspend fun LoginRepositoryImpl.hmsTokenSend(token: String, isUserExists: Boolean) {
    // Stored before any network call, so the token is kept even if the send below throws.
    localDataSource.saveMessageServiceToken(token)
    Log.d(logTag, "initMessagingService: stored token: ${localDataSource.getSavedMessageServiceToken()}")
    if (isUserExists) {
        sendMessageServiceToken(token, DeviceType.HARMONY_OS, Source.HMS)
    } else {
        sendUnauthorizedFirebaseToken(token, DeviceType.HARMONY_OS, Source.HMS)
    }
}
