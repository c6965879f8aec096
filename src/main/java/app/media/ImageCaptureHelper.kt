/*
 * Creates timestamped JPEG files, starts the camera app so it writes a photo into one, and copies
 * finished files into the MediaStore Images collection. launchCamera keeps the new file's path in
 * lastPhotoPath, so the caller can find the photo when the result for request code 128 arrives.
 * saveToGallery is a separate static step that is applied to such a file afterward.
 */
package app.media

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ImageCaptureHelper {

	companion object {

		fun createImageFile(dir: String): File {
			val photoDir = File(dir)
			if (!photoDir.exists()) photoDir.mkdirs()

			// createTempFile adds its own random part between the prefix and the suffix, so two
			// calls in the same second still get distinct names.
			val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
			val imageFileName = "JPEG_${timeStamp}_"
			return File.createTempFile(imageFileName, ".jpg", File(dir))
		}

		/**
		 * Copies a temporary image file to the public Images collection on Android 10+.
		 *
		 * @param resolver Used to insert into MediaStore.
		 * @param file The temporary image file.
		 */
		@TargetApi(Build.VERSION_CODES.Q)
		fun saveToGallery(resolver: ContentResolver, file: File) {
			val imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

			val imageDetails = ContentValues().apply {
				put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
				put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
				// IS_PENDING set to 1 hides the new entry from other apps while its bytes are
				// still being written.
				put(MediaStore.Images.Media.IS_PENDING, 1)
			}

			// insert returns null on failure, and then nothing is written or updated.
			resolver.insert(imageCollection, imageDetails)?.also { uri ->
				resolver.openFileDescriptor(uri, "w")?.use { descriptor ->
					descriptor.fileDescriptor?.let { fd ->
						FileOutputStream(fd).use { output ->
							FileInputStream(file).use { input ->
								output.write(input.readBytes())
							}
						}
					}
				}

				// Mark as no longer pending so the file is visible
				imageDetails.clear()
				imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
				resolver.update(uri, imageDetails, null, null)
			}
		}

	}

	var lastPhotoPath: String? = null

	fun launchCamera(activity: Activity, saveDir: String) {
		val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// If no app handles the capture intent, nothing happens and lastPhotoPath keeps its
		// previous value.
		if (captureIntent.resolveActivity(activity.packageManager) != null) {
			var photoFile: File? = null
			try {
				photoFile = createImageFile(saveDir).also {
					lastPhotoPath = it.absolutePath
				}
			} catch (ex: IOException) {
				ex.printStackTrace()
			}
			// Continue only if the File was successfully created
			photoFile?.also {
				val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					FileProvider.getUriForFile(
						activity, activity.applicationContext.packageName + ".fishbunfileprovider", it
					)
				} else Uri.fromFile(it)
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
				activity.startActivityForResult(captureIntent, 128)
			}
		}
	}
}
