/*
 * Delegates next() to RequestCodes.next() and keeps no state of its own.
 */
package util

import ids.RequestCodes

/** NotificationHelper's name for the app's request-code counter. */
object RequestCodeGenerator {
    fun next() = RequestCodes.next()
}
