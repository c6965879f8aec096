/*
 * Launches the pending intent of a One Tap begin-sign-in result through the fragment's launcher
 * and only logs a SendIntentException. Unlike the sign-in variant, it neither requests
 * authentication nor resets a flag.
 */
package app.login2

import android.content.IntentSender
import android.util.Log

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.auth.api.identity.BeginSignInResult

import ru.brametra.android.web.ui.login.LoginFragment

class OneTapLaunchHandler(private val fragment: LoginFragment) : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {
            // Does nothing when the launcher is null.
            fragment.googleSignInLauncher?.launch(
                IntentSenderRequest.Builder(result.pendingIntent.intentSender)
                    .build()
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(
                fragment.logTag(),
                "subscribeToViewModel: Couldn't start One tap UI: ${e.localizedMessage}"
            )
        }
    }
}
