/*
 * Decides, once the splash animation finishes, whether to go on to login or registration or to
 * wait for a network connection, based on the first connectivity value reported.
 */
package splash

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun SplashViewModel.onAnimationEnd() =
    viewModelScope.launch {
        // Only true passes this comparison, so a null or false first value counts as disconnected.
        val isConnected = netMonitorRepository.isConnected().first() == true

        if (isConnected) {
            uiState.value = state.value.copy(isNetworkConnected = true)
            Log.d(this@onAnimationEnd::class.java.simpleName, "onAnimationEnd: ${uiState.value.isNetworkConnected}")
            viewModelScope.launch {
                navigateToLoginOrRegistration()
            }
        } else {
            uiState.value = state.value.copy(isNetworkConnected = false)
            Log.d(
                this@onAnimationEnd::class.java.simpleName,
                "onAnimationEnd: ELSE: ${uiState.value.isNetworkConnected}",
            )
            viewModelScope.launch {
                waitForConnection()
            }
        }
    }
