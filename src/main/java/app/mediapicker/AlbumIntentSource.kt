/*
 * Supplies a preselected album, or null when none is available.
 */
package app.mediapicker

import app.mediapicker.model.AlbumIntent

interface AlbumIntentSource{
    fun getAlbumFromIntent(): AlbumIntent?
}
