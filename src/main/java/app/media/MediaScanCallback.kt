/*
 * Asks the media scanner to index one file. It connects in init, scans once the connection is up,
 * and then runs the optional callback and disconnects when the scan completes.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanCallback(
	context: Context,
	private val file: File,
	private val onComplete: (() -> Unit)? = null
) : MediaScannerConnection.MediaScannerConnectionClient {

	private val scanner = MediaScannerConnection(context, this)

	init {
		scanner.connect()
	}

	override fun onMediaScannerConnected() {
		scanner.scanFile(file.absolutePath, null)
	}

	override fun onScanCompleted(path: String, uri: Uri?) {
		onComplete?.invoke()
		scanner.disconnect()
	}

}
