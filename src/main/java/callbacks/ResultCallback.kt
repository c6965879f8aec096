/*
 * Handles the Google one-tap sign-up result for the register screen. It reads the ID token from
 * the returned intent. If there is a token, the view model signs in with the Google client type. A
 * missing token or an ApiException only clears the view model's busy flag, so the screen leaves
 * its busy state.
 */
package callbacks

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ApiException
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.ui.register.registration.RegisterFragment

/**
 * The register screen's Google sign-up result: the one-tap credential's ID token goes to the
 * server; without one the screen leaves its busy state. (variant: passed by the fragment, not
 * read.)
 */
class ResultCallback(
    @Suppress("unused") private val variant: Int,
    private val fragment: RegisterFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val idToken = try {
            fragment.oneTapClient.getSignInCredentialFromIntent(result.data).googleIdToken
        } catch (e: ApiException) {
            // The failure is only logged under the fragment's tag; the user sees no message here.
            Log.e(fragment.tagName(), "googleSignUp: ${e.localizedMessage}")
            null
        }
        // A credential without an ID token takes the same path as a failure.
        if (idToken != null) fragment.viewModel.signInWithSocialNet(idToken, SocialNetClients.GOOGLE)
        else fragment.viewModel.busy = false
    }
}
