// Stand-in for FishBun's picker screen (com.sangcomz.fishbun.ui.picker.PickerActivity); E is the R8 static that
// gallery/SnackbarRunnable reads for the class init.
package com.sangcomz.fishbun.ui.picker

import android.app.Activity

class PickerActivity : Activity() {
    companion object { @JvmField var E = 0 }
}
