/*
 * Flow error handler that only prints the exception's stack trace.
 */
package ru.brametra.android.web.ui.web

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.errorLogging(exception: Throwable) {
    exception.printStackTrace()
}
