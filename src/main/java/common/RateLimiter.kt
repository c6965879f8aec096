package common

import app.auth.AuthRequest

/**
 * The long-token login throttle under the names the long-token sign-in uses: AuthRequest.LoginByLongToken.
 */
object RateLimiter {
    class CommandName2(token: String) {
        private val request = AuthRequest.LoginByLongToken(token)

        fun rateLimiter() = request.tryAcquire()

        fun clearThrottle() = request.resetThrottle()
    }

    object commands {
        fun remove(command: CommandName2) = command.clearThrottle()
    }
}
