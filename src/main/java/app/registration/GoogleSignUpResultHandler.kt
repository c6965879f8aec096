/*
 * Handles a successful Google One Tap begin-sign-in result during sign-up. It passes the result's
 * intent sender to the fragment's launcher, then starts the Google social sign-up coroutine in the
 * view model's scope.
 */
package app.registration

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.identity.BeginSignInResult
import kotlinx.coroutines.launch
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class GoogleSignUpResultHandler(
    private val fragment: RegisterFragment,
    private val viewModel: AuthViewModel,
) : Function1<BeginSignInResult, Unit> {

    override fun invoke(result: BeginSignInResult) {
        Log.d(fragment.tag, "subscribeToViewModel: SignUp: result")
        try {
            // When intentSenderLauncher is null nothing is launched here, but the sign-up
            // coroutine below still starts.
            fragment.intentSenderLauncher?.launch(
                IntentSenderRequest.Builder(
                    result.pendingIntent.intentSender
                ).build()
            )
            viewModel.viewModelScope.launch(
                block = SocialSignUpCoroutine(viewModel, SocialNetClients.GOOGLE)
            )
        } catch (e: IntentSender.SendIntentException) {
            // If launching throws SendIntentException, the coroutine launch above is skipped, the
            // error is logged and isOneTapLaunching is set back to false.
            Log.e(
                fragment.tag,
                "subscribeToViewModel: Couldn't start One tap UI: ${e.localizedMessage}"
            )
            viewModel.isOneTapLaunching = false
        }
    }
}
