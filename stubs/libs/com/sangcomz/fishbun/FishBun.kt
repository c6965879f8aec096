// Stand-in for FishBun's entry point (com.sangcomz.fishbun.FishBun and FishBunCreator; the library is not served here).
// It opens the album for a result; the album hands back the chosen images as a list of Uri under INTENT_PATH, as the
// library does.
package com.sangcomz.fishbun

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.adapter.image.ImageAdapter
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity

class FishBun private constructor(private val fragment: Fragment) {
    /**
     * The adapter is ignored here; FishBun keeps it to load the album's thumbnails.
     */
    fun setImageAdapter(imageAdapter: ImageAdapter) = FishBunCreator(fragment)

    companion object {
        const val INTENT_PATH = "intent_path"

        @JvmStatic
        fun with(fragment: Fragment) = FishBun(fragment)
    }
}

class FishBunCreator(private val fragment: Fragment) {
    private var maxCount = 10

    fun setMaxCount(count: Int) = apply { maxCount = count }

    fun startAlbumWithActivityResultCallback(activityResultLauncher: ActivityResultLauncher<Intent>) =
        activityResultLauncher.launch(Intent(fragment.requireContext(), AlbumActivity::class.java).putExtra("max_count", maxCount))
}
