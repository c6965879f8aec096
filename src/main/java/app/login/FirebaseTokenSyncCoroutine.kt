/*
 * Sends a Firebase token unauthorized when no user exists; otherwise it sends the token to the
 * message service and stores it locally once that send returns.
 */
package app.login

import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.Source

suspend fun LoginRepositoryImpl.firebaseTokenSync(token: String, isUserExists: Boolean) {
    if (!isUserExists) {
        sendUnauthorizedFirebaseToken(token, DeviceType.ANDROID, Source.FIREBASE)
    } else {
        sendMessageServiceToken(token, DeviceType.ANDROID, Source.FIREBASE)
        localDataSource.saveMessageServiceToken(token)
    }
}
