// Play services' Preconditions under the name AppComponent uses.
package common

object Checks {
    @JvmStatic
    fun checkNotEmpty(value: String?): String = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value)
}
