/*
 * Models the two login requests, one by user name and one by long token, and throttles them. A
 * shared map records the uptime of the last accepted call for each request, and the delay that
 * applies depends on the request's kind.
 */
package app.auth

import android.os.SystemClock
import app.config.AppConfig

sealed class AuthRequest {
    data class Login(val user: String) : AuthRequest()
    data class LoginByLongToken(val token: String) : AuthRequest()

    // Lets the request through only if its kind's delay has passed since the last accepted one.
    fun tryAcquire(): Boolean {
        val now = SystemClock.uptimeMillis()
        val lastCall = lastCallTimes[this]
        /**
         * The first call for a key is always accepted and starts its clock.
         */
        if (lastCall == null) {
            lastCallTimes[this] = now
            return true
        } else {
            val delay = now - lastCall
            // The comparison is strict: with a delay of 500 and the last acceptance at 1000, a
            // call at 1500 is refused and a call at 1501 is accepted and recorded.
            if (delay > when (this) {
                    is Login -> AppConfig.shortDelayMillis
                    is LoginByLongToken -> AppConfig.longDelayMillis
                }
            ) {
                lastCallTimes[this] = now
                return true
            }
        }
        return false
    }

    @Synchronized
    fun resetThrottle() {
        // Forgets the last accepted time, so the next tryAcquire for this request passes at once.
        lastCallTimes.remove(this)
    }

    override fun equals(other: Any?): Boolean = other is AuthRequest && this === other

    override fun hashCode(): Int {
        val anyString = when (this) {
            is Login -> user
            is LoginByLongToken -> token
        }
        // An empty user or token leaves the base hash unchanged.
        if (anyString.isNotEmpty()) return super.hashCode() * 31 + anyString.hashCode()
        return super.hashCode()
    }

    companion object {
        private val lastCallTimes = HashMap<AuthRequest, Long>()
        val simpleName by lazy { AuthRequest::class.simpleName }
    }
}
