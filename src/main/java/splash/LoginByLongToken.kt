/*
 * Collects loginRepository.signIn() for the splash screen and maps each result to UI state. It may
 * also record an error in Crashlytics or emit a navigation event. loginByLongToken owns the
 * collection and the upstream failure path, and handleState handles each emitted result.
 */
package splash

import android.util.Log
import app.auth.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.config.UserStatus

suspend fun SplashViewModel.loginByLongToken() {
    // An upstream failure ends collection: progress is cleared and the exception recorded, with no
    // navigation event.
    loginRepository
        .signIn()
        .catch { e ->
            e.printStackTrace()
            uiState.value = state.value.copy(inProgress = false)
            FirebaseCrashlytics.getInstance().recordException(Exception("Long token: " + e.message))
        }
        .collect {
            handleState(it)
        }
}

/**
 * Inside this function, state is the result parameter and hides the view model's state property,
 * so UI state is read and written only through uiState.
 */
private suspend fun SplashViewModel.handleState(state: Result<UserStatus?>) {
    when (state) {
        // Loading changes nothing, so the progress flag keeps its previous value.
        Result.Loading -> {
        }

        Result.Empty -> {
            // Empty keeps the progress indicator on until another result arrives.
            uiState.value = uiState.value.copy(inProgress = true)
        }

        is Result.Success -> {
            // The payload may be null; it is stored as the user status and progress is cleared.
            uiState.value =
                uiState.value.copy(
                    inProgress = false,
                    userStatus = state.payload as UserStatus?,
                )
        }

        is Result.Error -> {
            Log.d(this::class.java.simpleName, "normalInit: Error...")
            uiState.value = uiState.value.copy(inProgress = false)
            (state.payload as Pair<Int, String?>).run {
                val message = second
                // For example, a payload of (401, null) is recorded as "Long token: error: 401 ->
                // empty".
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Long token: error: $first -> ${message ?: "empty"}"))
                // Only this exact message skips login navigation; any other message, including
                // null, goes to login.
                if (message == "Неверный токен") {
                    // Returning here leaves handleState with progress cleared and no event
                    // emitted.
                    return
                }
            }
            eventFlow.emit(SplashEvent.OnNavigateToLogin)
        }
    }
}
