/*
 * Resolves a deep-link hash through the repository and turns the returned link into navigation.
 * Logged-in users go straight to the link. Everyone else is first signed in with a token carried
 * in the link, then sent either to the link or onward by their returned status. Only Success
 * results act; Loading, Error and Empty are ignored, and upstream exceptions are printed and end
 * collection.
 */
package app.mainflow

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.brametra.android.web.config.UserStatus

suspend fun MainActivityViewModel.getDeepLinkByHash(hash: String) {
    deepLinkRepository.getDeepLinkByHash(hash).catch {
        it.printStackTrace()
    }.collect { result ->
        when (result) {
            is Result.Loading -> Unit

            is Result.Error -> Unit

            is Result.Empty -> Unit
            is Result.Success -> {
                // The unchecked cast requires the Success payload to be a String.
                val deepLink = result.payload as String

                // The link text is placed after '?' so its own key=value pairs are read as query
                // parameters, e.g. "refType=complete_registration&authToken=t1" gives refType
                // "complete_registration"; a missing key yields null.
                val refType = Uri.parse("https://api.service.example//?$deepLink")
                    .getQueryParameter("refType")
                // A logged-in user skips sign-in unless the link is a complete_registration link,
                // which always takes the token path.
                if (loginRepository.isLoggedIn() && refType != "complete_registration") {
                    val uri = Uri.parse(deepLink)
                    navEventFlow.emit(NavEvent.NavigateByDeepLink(uri))
                } else {
                    val authToken =
                        Uri.parse("https://api.service.example/?$deepLink")
                            .getQueryParameter("authToken")

                    // With no authToken in the link, nothing is emitted.
                    if (authToken != null) {
                        loginRepository.signInWithEmail(authToken, true).catch {
                            it.printStackTrace()
                        }.collect { result ->
                            when (result) {
                                is Result.Loading -> Unit

                                is Result.Error -> Unit
                                is Result.Empty -> Unit
                                is Result.Success -> {
                                    // The status may be null, in which case the
                                    // complete_registration branch emits nothing.
                                    val status = result.payload as UserStatus?
                                    if (refType != "complete_registration") {
                                        val uri = Uri.parse(deepLink)
                                        navEventFlow.emit(NavEvent.NavigateByDeepLink(uri))
                                    } else {
                                        if (status != null) {
                                            // navigateByUserStatus runs in a separate coroutine
                                            // tied to the ViewModel's lifetime, so this collect
                                            // does not wait for its emit.
                                            viewModelScope.launch {
                                                navigateByUserStatus(status)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
