/*
 * Forwards logged errors to Crashlytics; errors logged without a throwable are dropped.
 */
package app.support

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

class CrashReportingLogger : Logger.Handler() {

    override fun logError(message: String, t: Throwable?) {
        t?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
