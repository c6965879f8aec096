/*
 * Sends errors to Timber at error priority; a planted Handler subclass passes only entries at
 * Log.ERROR or higher, such as ASSERT, on to logError and drops the rest.
 */
package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's error log: errors go to Timber, and a planted [Handler] receives them.
 */
object Logger {
    fun error(t: Throwable) = Timber.e(t)

    abstract class Handler : Timber.Tree() {
        abstract fun logError(message: String, t: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority >= Log.ERROR) logError(message, t)
        }
    }
}

/** The name a class logs under, worked out when first needed. */
fun logger(tag: () -> String?) = lazy(tag)
