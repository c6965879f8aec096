// Stand-in for the Bones library's shadow constants (com.eudycontreras.boneslibrary, not served here),
// which the app's copy (app.shadow) uses but lacks.
package app.constants

object ShadowConstants {
    const val MIN_ELEVATION = 0f
    const val MAX_ELEVATION = 24f
}
