/*
 * Turns one-shot navigation events from the login view model into screen changes on the login
 * fragment. collect hands the events flow to a private handler, whose emit dispatches each event
 * to a helper that navigates, starts Google or Yandex sign-in, or shows a dialog. Every helper
 * first confirms the controller still sits on the login destination, so events arriving after the
 * user has left are dropped.
 */
package app.login2

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.login.LoginFragment

class LoginNavigationCollector(
    private val viewModel: LoginViewModel,
    private val fragment: LoginFragment,
) {
    /**
     * Suspends while the events flow is active; launch it in a coroutine tied to the fragment so
     * handling stops when that scope is cancelled.
     */
    suspend fun collect() {
        viewModel.events.collect(NavigationEventHandler(fragment, viewModel))
    }

    /**
     * Holds the fragment for navigation and UI, and the view model only for the Google sign-in
     * failure callback.
     */
    private class NavigationEventHandler(
        private val fragment: LoginFragment,
        private val viewModel: LoginViewModel,
    ) : FlowCollector<AuthNavigationEvent> {
        override suspend fun emit(event: AuthNavigationEvent) {
            // Object events are matched by equality and the verification event by type, since it
            // carries data; events not listed fall through and are ignored.
            when {
                event == AuthNavigationEvent.NavigateToWeb -> navigateToWeb()
                event == AuthNavigationEvent.NavigateToRegister -> navigateToRegisterFragment()
                event is AuthNavigationEvent.OnNavigateToSmsCodeVerification -> navigateToVerificationFragment(event)
                event == AuthNavigationEvent.NavigateToCompleteProfile -> navigateToCompleteProfileFragment()
                event == AuthNavigationEvent.NavigateToRestore -> navigateToRestoreFragment()
                event == AuthNavigationEvent.NavigateToPhone -> navigateToPhoneFragment()
                event == AuthNavigationEvent.NavigateToEmail -> navigateToEmailFragment()
                event == AuthNavigationEvent.NavigateToError -> navigateToErrorFragment()
                event == AuthNavigationEvent.SignInWithGoogle -> requestSignInWithGoogle()
                event == AuthNavigationEvent.StartYandexSignIn -> startYandexFlow()
                event == AuthNavigationEvent.ShowDeletedUserDialog -> showDeletedUserDialog()
            }
        }

        private fun navigateToWeb() {
            val navController = fragment.findNavController()
            // Navigating by an action id that the current destination does not define throws, so
            // the check guards against a second event arriving after a transition.
            if (navController.currentDestination?.id == R.id.loginFragment) {
                navController.navigate(
                    ActionLoginToWeb(
                        ids = emptyList<Long>().toLongArray(),
                        changePasswordFromMobileApp = false,
                        pei = null,
                    )
                )
            }
        }

        private fun navigateToRegisterFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                navController.navigate(R.id.action_loginFragment_to_registerFragment, Bundle())
        }

        private fun navigateToVerificationFragment(event: AuthNavigationEvent.OnNavigateToSmsCodeVerification) {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                // Copies contact values, type and back flag from the event; function is always
                // EMPLOYEE and backendMessage empty on this path.
                navController.navigate(
                    ActionLoginToVerification(
                        email = event.email,
                        phone = event.phone,
                        whatsApp = event.whatsApp,
                        function = Function.EMPLOYEE,
                        verificationType = event.type,
                        isBackEnabled = event.isBackEnabled,
                        backendMessage = ""
                    )
                )
        }

        private fun navigateToCompleteProfileFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                navController.navigate(ActionLoginToCompleteProfile(function = Function.EMPLOYEE))
        }

        private fun navigateToRestoreFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                navController.navigate(R.id.action_loginFragment_to_restoreFragment, Bundle())
        }

        private fun navigateToPhoneFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                // The phone screen gets only the function, under the same key the action classes
                // use.
                navController.navigate(
                    R.id.action_loginFragment_to_phoneFragment,
                    bundleOf("function" to Function.EMPLOYEE),
                )
        }

        private fun navigateToEmailFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                navController.navigate(R.id.action_loginFragment_to_emailFragment, Bundle())
        }

        private fun navigateToErrorFragment() {
            val navController = fragment.findNavController()
            if (navController.currentDestination?.id == R.id.loginFragment)
                navController.navigate(R.id.action_global_errorFragment, Bundle())
        }

        private fun requestSignInWithGoogle() {
            // Returning early keeps a stale event from opening sign-in on another screen.
            if (fragment.findNavController().currentDestination?.id != R.id.loginFragment) return
            // beginSignIn runs asynchronously; success and failure are handed back to the
            // fragment, with the failure handler also receiving the view model.
            fragment.oneTapClient.beginSignIn(fragment.signInRequest)
                .addOnSuccessListener { result -> fragment.onOneTapLoginSuccess(result) }
                .addOnFailureListener { e -> fragment.onOneTapLoginFailure(e, viewModel) }
        }

        private fun startYandexFlow() {
            if (fragment.findNavController().currentDestination?.id != R.id.loginFragment) return
            // The launcher is nullable, so when the fragment has none the call is skipped
            // silently.
            fragment.yandexSignInLauncher?.launch(2)
        }

        private fun showDeletedUserDialog() {
            if (fragment.findNavController().currentDestination?.id != R.id.loginFragment) return
            // requireActivity throws if the fragment is detached; the dialog only informs and does
            // not navigate.
            AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.deleted_user_dialog_titl)
                .setMessage(R.string.deleted_user_dialog_message)
                .setPositiveButton(
                    R.string.ok,
                    object : android.content.DialogInterface.OnClickListener {
                        // An AlertDialog button dismisses the dialog by itself, so OK simply
                        // closes it.
                        override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
                        }
                    }
                )
                .create()
                .show()
        }
    }
}
