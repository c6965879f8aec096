/*
 * Maps a media resource name to the read permission for the running Android version and to a
 * string resource for its label, returned together as PermissionContent.
 */
package app.support

import android.Manifest
import android.os.Build
import androidx.annotation.StringRes
import ru.brametra.android.web.R

internal fun permissionContentFor(resource: String): PermissionContent {
    // From Android 13, audio and video get their own permissions and every other resource maps to
    // READ_MEDIA_IMAGES.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        when (resource) {
            "audio" -> Manifest.permission.READ_MEDIA_AUDIO
            "video" -> Manifest.permission.READ_MEDIA_VIDEO
            else -> Manifest.permission.READ_MEDIA_IMAGES
        }
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    // Any name other than video, image or audio falls back to the generic file label; "image"
    // needs no permission case because the else branch already maps it to READ_MEDIA_IMAGES.
    @StringRes
    val title = when (resource) {
        "video" -> R.string.video_resource
        "image" -> R.string.image_resource
        "audio" -> R.string.audio_resource
        else -> R.string.file_resource
    }

    return PermissionContent(permission, title)
}
