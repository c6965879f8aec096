/*
 * Routes a Firebase messaging token by whether a user exists. With no user, it goes only to the
 * unauthorized endpoint; with a user, it is sent to the message service and then stored locally.
 */
package app.login

import android.util.Log
import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.Source

suspend fun LoginRepositoryImpl.firebaseMessagingToken(token: String, isUserExists: Boolean) {
    if (!isUserExists) {
        Log.d(logTag, "initFirebaseMessaging: new token: $isUserExists, token: $token")
        sendUnauthorizedFirebaseToken(token, DeviceType.ANDROID, Source.FIREBASE)
    } else {
        Log.d(logTag, "initFirebaseMessaging: new token: $isUserExists, token: $token")
        sendMessageServiceToken(token, DeviceType.ANDROID, Source.FIREBASE)
        // This is reached only if the send above returns; if the send throws, the local copy is
        // left unchanged.
        localDataSource.saveMessageServiceToken(token)
    }
}
