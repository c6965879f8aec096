/*
 * Runs the login screen with Google one-tap and Yandex sign-in, feeding the resulting tokens to a
 * LoginViewModel. onCreate registers two result launchers, and each callback either passes a token
 * to signInSocialMedia or clears signingIn. One-tap success and failure arrive through
 * onOneTapLoginSuccess and onOneTapLoginFailure. onViewCreated binds the view model, starts
 * navigation and message collectors, and puts a logo span at the start of each button label; it
 * relies on onCreateView having set binding first.
 */
package ru.brametra.android.web.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthResultContract
import app.auth.Result
import app.binding2.LoginFormBindingBase
import app.login2.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.login2.LoginMessageCollector
import app.login2.LoginNavigationCollector
import app.login2.LoginViewModel
import app.login2.OneTapLaunchAndSignInHandler
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import ru.brametra.android.web.R
import ru.brametra.android.web.config.SocialNetClients
import signin.GoogleLoginHelper
import signin.LauncherHelper
import app.support.LazyDrawableSpan
import common.showMessage

@AndroidEntryPoint
class LoginFragment : BaseFragment() {

    companion object {
        /**
         * Start offset of each logo span.
         */
        private const val NO_VALUE = 0
    }

    private lateinit var binding: LoginFormBindingBase

    // Set by the fragment component (FragmentInjector.injectLoginFragment).
    lateinit var oneTapClient: SignInClient

    lateinit var signInRequest: BeginSignInRequest

    lateinit var signUpRequest: BeginSignInRequest

    /**
     * Registered in onCreate; null before that.
     */
    var googleSignInLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    var yandexSignInLauncher: ActivityResultLauncher<Int>? = null

    private val logTag: String? by lazy {
        LoginFragment::class.simpleName
    }

    fun logTag() = logTag

    val viewModel: LoginViewModel by viewModels()

    private var yandexLauncher: LauncherHelper? = null

    private val loginViewModel: LoginViewModel get() = viewModel

    private var loginHelper: GoogleLoginHelper? = null

    private var googleLauncher: LauncherHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        googleSignInLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                // The one-tap credential carries the Google ID token the server checks.
                val idToken = try {
                    // Throws ApiException on failure; the catch logs it and turns it into a null
                    // token.
                    oneTapClient.getSignInCredentialFromIntent(result.data).googleIdToken
                } catch (e: ApiException) {
                    Log.e(logTag, "googleSignIn: ${e.localizedMessage}")
                    null
                }
                // Without a token the attempt ends, so signingIn is cleared instead of starting a
                // social sign-in.
                if (idToken != null) viewModel.signInSocialMedia(idToken, SocialNetClients.GOOGLE)
                else viewModel.signingIn = false
            }

        yandexSignInLauncher =
            registerForActivityResult(
                AuthResultContract()
            ) { result ->
                val token = (result as? Result.Success)?.payload
                if (token != null) viewModel.signInSocialMedia(token, SocialNetClients.YANDEX)
                else viewModel.signingIn = false
            }
    }

    /**
     * Hands the one-tap result to an OneTapLaunchAndSignInHandler built around this fragment and
     * its view model.
     */
    fun onOneTapLoginSuccess(result: BeginSignInResult) = OneTapLaunchAndSignInHandler(this, viewModel).invoke(result)

    /**
     * Logs the failure, shows the unavailable-Google-services message and clears signingIn on the
     * view model it is given.
     */
    fun onOneTapLoginFailure(e: Exception, viewModel: LoginViewModel) {
        Log.e(logTag, "beginSignIn: ${e.localizedMessage}")
        showMessage(getString(R.string.unavailable_google_services))
        viewModel.signingIn = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        binding = LoginFormBindingBase
            .bind(view)
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onDestroyView() {
        // The launchers stay: they were registered once in onCreate, and the fragment's view comes
        // back from the back stack without onCreate running again.
        super.onDestroyView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copies let the coroutine blocks below capture fixed instances.
        val binding = this.binding
        binding.setViewModel(loginViewModel)
        val viewModel = loginViewModel
        // Separate coroutines let the two collectors run side by side; launchWhenStarted pauses
        // each while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            LoginNavigationCollector(viewModel, this@LoginFragment).collect()
        }
        lifecycleScope.launchWhenStarted {
            LoginMessageCollector(viewModel, this@LoginFragment).collect()
        }

        // The leading spaces leave room for the logo drawn over the first characters.
        val googleLogoSpan =
            SpannableString(
                "          ${getString(R.string.login_with_google)}"
            )
        // The span covers offsets 0 to 5, the first five of the ten leading spaces, so the logo
        // sits there and the label text follows it.
        googleLogoSpan.setSpan(
            LazyDrawableSpan(
                context = requireContext(),
                drawableResourceId = R.drawable.google_logo
            ),
            NO_VALUE,
            5,
            2
        )
        binding.googleButton.text = googleLogoSpan
        val yandexLogoSpan =
            SpannableString(
                "          ${getString(R.string.login_with_yandex)}"
            )
        // Same layout as the Google label: a span over offsets 0 to 5 of the ten-space prefix.
        yandexLogoSpan.setSpan(
            LazyDrawableSpan(
                context = requireContext(),
                drawableResourceId = R.drawable.yandex_logo
            ),
            NO_VALUE,
            5,
            2
        )
        binding.yandexButton.text = yandexLogoSpan
    }
}

/**
 * Forwards to the binding's setViewState, so onViewCreated can pass the view model under the name
 * setViewModel.
 */
private fun LoginFormBindingBase.setViewModel(viewModel: LoginViewModel) = setViewState(viewModel)

private fun LazyDrawableSpan(context: Context, drawableResourceId: Int) = LazyDrawableSpan(context, drawableResourceId)
