package app.compat

open class AddSuppressedHelper : fd.a_2() {

    final override fun a(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // Only a known SDK below 19 takes the fallback. An unknown version (null) calls
        // addSuppressed directly.
        if (sdkInt != null && sdkInt < 19) {
            // Pre-Kitkat situation. Direct calls wont be linked
            super.a(cause, exception)
        } else {
            // Either it is not Android or sdk is >= Kitkat
            cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        /**
         * Resolved once by reflection, so it also works where the Android class is absent.
         */
        val sdkInt: Int? by lazy {
            try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
                    .let { it as? Int }
                    ?.takeIf { it > 0 } // Non-positive values are treated as unknown
            } catch (e: Throwable) {  // Any failure of the reflective lookup means the version is unknown.
                null
            }
        }
    }
}
