/*
 * Builds an AlbumIntent from an Intent's album extras, yielding null unless a name is present.
 */
package app.mediapicker

import android.content.Intent
import app.mediapicker.model.AlbumIntent

class IntentAlbumSource (val intent:Intent): AlbumIntentSource {
    override fun getAlbumFromIntent(): AlbumIntent? {

            // All three extras must exist; if any one is missing, there is no preselection.
            val usePreSelection =
                intent.hasExtra("album_name")
                        && intent.hasExtra("album_id")
                        && intent.hasExtra("album_position")


      return  if (usePreSelection) {
                val name = intent.getStringExtra("album_name")
                val id = intent.getLongExtra("album_id", -1L)
                val pos = intent.getIntExtra("album_position", -1)

                // A null name string still yields null, even though all three keys exist.
                name?.let {
                   AlbumIntent(name = it, position = pos, id = id)
                }
            }
            else null
    }
}
