package app.login

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines use this as their handler only when it is given CoroutineExceptionHandler's key.
 */
class LoginStackTraceHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /** Under CoroutineExceptionHandler's key, as the repository starts its coroutines with it. */
    constructor() : this(CoroutineExceptionHandler)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
