/*
 * Opens the One Tap UI from a begin-sign-in result by passing its intent sender to the fragment's
 * launcher. Unlike GoogleSignUpResultHandler, it starts no sign-up coroutine.
 */
package app.registration

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class OneTapResultHandler(
    private val fragment: RegisterFragment,
    private val viewModel: AuthViewModel,
) : Function1<BeginSignInResult, Unit> {

    override fun invoke(result: BeginSignInResult) {
        try {
            fragment.intentSenderLauncher?.launch(
                IntentSenderRequest.Builder(
                    result.pendingIntent.intentSender
                ).build()
            )
        } catch (e: IntentSender.SendIntentException) {
            // On SendIntentException the error is logged and isOneTapLaunching goes back to false;
            // a null launcher is skipped without any error.
            Log.e(
                fragment.tag,
                "subscribeToViewModel: Couldn't start One tap UI: ${e.localizedMessage}"
            )
            viewModel.isOneTapLaunching = false
        }
    }
}
