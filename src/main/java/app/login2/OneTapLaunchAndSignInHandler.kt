/*
 * Handles a One Tap begin-sign-in result by launching its pending intent through the fragment's
 * launcher, then asking the view model to authenticate with Google.
 */
package app.login2

import android.content.IntentSender
import android.util.Log

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.api.identity.BeginSignInResult

import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.ui.login.LoginFragment

class OneTapLaunchAndSignInHandler(private val fragment: LoginFragment, private val viewModel: LoginViewModel) : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {
            // Safe call: with no launcher nothing is launched, yet requestAuthentication still
            // runs.
            fragment.googleSignInLauncher?.launch(
                IntentSenderRequest.Builder(result.pendingIntent.intentSender)
                    .build()
            )
            viewModel.requestAuthentication(SocialNetClients.GOOGLE)
        } catch (e: IntentSender.SendIntentException) {
            Log.e(
                fragment.logTag(),
                "subscribeToViewModel: Couldn't start One tap UI: ${e.localizedMessage}"
            )
            // On a send failure authentication is not requested, and the signingIn flag on the
            // fragment's own viewModel is cleared.
            fragment.viewModel.signingIn = false
        }
    }
}
