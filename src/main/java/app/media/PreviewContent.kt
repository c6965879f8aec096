/*
 * Closed set of preview payloads: nothing, a text string or a drawable. EMPTY is a shared empty
 * instance.
 */
package app.media

import android.graphics.drawable.Drawable

sealed class PreviewContent {

	class EmptyContent : PreviewContent() {
		companion object {
			val EMPTY = EmptyContent()
		}
	}

	class TextContent(
		val text: String,
	) : PreviewContent()

	class DrawableContent(
		val drawable: Drawable,
	) : PreviewContent()

}
