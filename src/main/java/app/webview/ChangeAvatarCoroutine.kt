/*
 * Uploads a new avatar using the receiver view model's repositories: it reads the bearer token,
 * passes it with the Uri and file name to the avatar repository's upload flow, and collects the
 * emitted Result values. Only a Success result emits AvatarChangedEvent to the model's events;
 * errors are logged or printed.
 */
package app.webview

import android.net.Uri
import android.util.Log
import app.auth.Result
import app.upload.upload
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Отправка нового аватара на сервер
 *
 * @receiver WebViewModel
 * @param avatarUri Uri?
 * @param fileName String?
 */
suspend fun WebViewModel.changeAvatar(
    avatarUri: Uri?,
    fileName: String?
) {
    Log.d(tag, "changeAvatar: check token: ${userRepository.getBearerToken()}")

    // With no bearer token the function returns before any upload starts, so no event is emitted.
    val token = userRepository.getBearerToken() ?: return
    Log.d(tag, "changeAvatar: avatar: $avatarUri, filename: $fileName, token: $token")

    avatarRepository.upload(token, avatarUri, fileName)
        .catch { it.printStackTrace() }
        .collect { result ->
            when (result) {
                Result.Loading -> {
                }
                is Result.Error -> Log.d(tag, "changeAvatar: error")
                Result.Empty -> Log.d(tag, "changeAvatar: InProgress")
                is Result.Success -> {
                    Log.d(tag, "changeAvatar: success")
                    events.emit(WebEvent.AvatarChangedEvent)
                }
            }
        }
}
