package ru.brametra.android.web.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthResultContract
import app.binding2.VacancyBindingBase
import dagger.hilt.android.AndroidEntryPoint
import app.login2.LoginMessageCollector
import app.login2.LoginNavigationCollector
import app.login2.LoginViewModel
import ru.brametra.android.web.R
import signin.GoogleLoginHelper
import signin.LauncherHelper
import app.support.LazyDrawableSpan

@AndroidEntryPoint
class LoginFragment : Fragment() {

    companion object {
        private const val NO_VALUE = 0
    }

    private lateinit var binding: VacancyBindingBase

    private var googleSignInLauncher: ActivityResultLauncher<Intent>? = null

    private var yandexSignInLauncher: ActivityResultLauncher<*>? = null

    private val logTag: String? by lazy {
        LoginFragment::class.simpleName
    }

    private val viewModel: LoginViewModel by viewModels()

    private var yandexLauncher: LauncherHelper? = null

    private val loginViewModel: LoginViewModel get() = viewModel

    private var loginHelper: GoogleLoginHelper? = null

    private var googleLauncher: LauncherHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment reaches STARTED, so
        // registration happens in onCreate and not in the view callbacks.
        googleSignInLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->

            }

        yandexSignInLauncher =
            registerForActivityResult(
                AuthResultContract()
            ) { result ->

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Binding observers follow the view lifecycle, so they detach at onDestroyView.
        binding = VacancyBindingBase
            .bind(view)
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onDestroyView() {
        googleSignInLauncher = null
        yandexSignInLauncher = null
        super.onDestroyView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.setViewModel(loginViewModel)
        // The coroutines below capture this local reference rather than reading the fragment
        // property.
        val viewModel = loginViewModel
        // Each collector gets its own coroutine, so one never waits on the other. Both are
        // suspended while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            LoginNavigationCollector(viewModel)
        }
        lifecycleScope.launchWhenStarted {
            LoginMessageCollector(viewModel)
        }

        // The leading spaces leave room for the logo drawn over the first characters.
        val googleLogoSpan =
            SpannableString(
                "          ${getString(R.string.login_with_google)}"
            )
        // The span covers indices 0 to 5, end exclusive. The drawable replaces the first five of
        // the ten leading spaces, and the other five remain as a gap before the label.
        googleLogoSpan.setSpan(
            LazyDrawableSpan(
                context = requireContext(),
                drawableResourceId = R.drawable.google_logo
            ),
            NO_VALUE,
            5,
            2
        )
        binding.mMoreButton.text = googleLogoSpan
        val yandexLogoSpan =
            SpannableString(
                "          ${getString(R.string.login_with_yandex)}"
            )
        // This uses the same range as the Google button, so the logo covers indices 0–4 and leaves
        // the same gap.
        yandexLogoSpan.setSpan(
            LazyDrawableSpan(
                context = requireContext(),
                drawableResourceId = R.drawable.yandex_logo
            ),
            NO_VALUE,
            5,
            2
        )
        binding.mExpandButton.text = yandexLogoSpan
    }
}
