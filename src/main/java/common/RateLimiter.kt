/*
 * Wraps a long-token login request so callers can take and clear its throttle. Each
 * LongTokenThrottle builds its own request from its token.
 */
package common

import app.auth.AuthRequest

/**
 * The long-token login throttle under the names the long-token sign-in uses: AuthRequest.LoginByLongToken.
 */
object RateLimiter {
    class LongTokenThrottle(token: String) {
        private val request = AuthRequest.LoginByLongToken(token)

        fun tryAcquire() = request.tryAcquire()

        fun clearThrottle() = request.resetThrottle()
    }

    object Throttles {
        /**
         * This only clears the throttle of the instance passed in.
         */
        fun remove(throttle: LongTokenThrottle) = throttle.clearThrottle()
    }
}
