// Stand-in for FishBun's album screen (com.sangcomz.fishbun.ui.album.ui.AlbumActivity): only the target of the pick
// request; the images come back from whoever answers it.
package com.sangcomz.fishbun.ui.album.ui

import android.app.Activity

class AlbumActivity : Activity() {
    // R8 static read by gallery/SnackbarRunnable for the class init.
    companion object { @JvmField var G = 0 }
}
