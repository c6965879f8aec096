// Stand-in for the Bones library's layout-change interpolator (com.eudycontreras.boneslibrary, not
// served here), which the app's copy (app.shadow) uses but lacks.
package app.interpolator

import android.view.animation.AccelerateDecelerateInterpolator

class ChangingInterpolator : AccelerateDecelerateInterpolator()
