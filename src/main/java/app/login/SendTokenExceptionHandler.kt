/*
 * Coroutine exception handler bound to a repository and registered under
 * CoroutineExceptionHandler's key. For each uncaught exception it prints the stack trace and logs
 * a fixed send-token error under the repository's log tag.
 */
package app.login

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendTokenExceptionHandler(private val repository: LoginRepositoryImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Log.e(repository.logTag, "initMessagingService: send token exception...")
    }
}
