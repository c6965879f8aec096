/*
 * Immutable splash screen state whose defaults describe an idle, connected screen with no
 * animation started.
 */
package splash

import ru.brametra.android.web.config.UserStatus

data class SplashState(
    val inProgress: Boolean = false,
    val userStatus: UserStatus? = null,
    val isNetworkConnected: Boolean = true,
    val isAnimationAlreadyLaunched: Boolean = false,
)
