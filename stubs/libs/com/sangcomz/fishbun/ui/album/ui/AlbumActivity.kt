// Stand-in for FishBun's album screen (com.sangcomz.fishbun.ui.album.ui.AlbumActivity): lets the user pick an image
// through the system's own picker (a content request for image/*) and hands it back as the library does, a list of
// Uri under FishBun.INTENT_PATH with RESULT_OK; nothing picked gives RESULT_CANCELED.
package com.sangcomz.fishbun.ui.album.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sangcomz.fishbun.FishBun

class AlbumActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val image = data?.data
        // At most one image comes back, whatever max_count says; FishBun's album allows picking up
        // to that many.
        if (resultCode == RESULT_OK && image != null) setResult(RESULT_OK, Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, arrayListOf(image)))
        finish()
    }

    // R8 static read by gallery/SnackbarRunnable for the class init.
    companion object { @JvmField var G = 0 }
}
