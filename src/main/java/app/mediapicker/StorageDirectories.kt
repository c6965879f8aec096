/*
 * Resolves picture and camera folder paths from app-specific and shared external storage.
 */
package app.mediapicker

import android.content.Context
import android.os.Environment

class StorageDirectories(private val context:Context):StorageDirectoriesSource{
    override fun getPicturesDirectory():String?{
        // Returns null when shared storage is unavailable, hence the nullable result.
        val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return pictures?.absolutePath
    }

    override fun getCameraDirectory():String{
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/Camera").absolutePath
    }
}
