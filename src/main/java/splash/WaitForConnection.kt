/*
 * Collects connectivity updates until cancelled; each true value reruns initialisation, marks the
 * network connected and navigates to login or registration on the main dispatcher.
 */
package splash

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashViewModel.waitForConnection() {
    Log.d(this::class.java.simpleName, "waitForConnection: ...")
    netMonitorRepository
        .isConnected()
        .collect {
            Log.d(this::class.java.simpleName, "waitForConnection: $it")
            if (it == true) {
                normalInit()
                uiState.value = state.value.copy(isNetworkConnected = true)
                withContext(Dispatchers.Main) { navigateToLoginOrRegistration() }
            }
        }
}
