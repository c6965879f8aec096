// Stand-in for the Bones library's skeleton state holder (com.eudycontreras.boneslibrary, not served
// here), which the app's copy (app.shadow.ShadowDrawable) uses but lacks.
package store

import app.shadow.SkeletonState

class StateStore(val state: SkeletonState)
