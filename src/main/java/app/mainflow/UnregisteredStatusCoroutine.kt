/*
 * Signs in with a token and routes by the returned user status in a ViewModel-scoped coroutine;
 * non-Success results are ignored and upstream errors are printed.
 */
package app.mainflow

import androidx.lifecycle.viewModelScope
import app.auth.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.brametra.android.web.config.UserStatus

suspend fun MainActivityViewModel.actAccordinglyToUnregisteredUserStatus(authToken: String) {
    loginRepository.signIn(authToken).catch {
        it.printStackTrace()
    }.collect { result ->
        when (result) {
            is Result.Loading -> Unit

            is Result.Error -> Unit
            is Result.Empty -> Unit
            is Result.Success -> {
                // The non-null cast requires the Success payload to be a UserStatus.
                val status = result.payload as UserStatus

                viewModelScope.launch {
                    navigateByUserStatus(status)
                }

            }
        }
    }
}
