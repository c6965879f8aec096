/*
 * Maps each VerificationEvent from the view model to an action on the fragment: four navigation
 * targets, a back step or a toast. Every branch that navigates first checks
 * fragment.isCurrentDestination. When that check is false the event is dropped and not retried.
 * The back and login branches also log the current destination id, verificationFragment's id and
 * the check result, which shows why a navigation was skipped.
 */
package app.verification

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.di.ActionGlobalWebFragment
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.register.verification.VerificationFragment

// Event collector for handling verification events
class EventHandler(
    private val fragment: VerificationFragment
) : FlowCollector<VerificationEvent> {
    override suspend fun emit(value: VerificationEvent) {
        // ShowToast is the only branch without the isCurrentDestination check. It uses the
        // nullable fragment.context rather than requireContext.
        when (value) {
            VerificationEvent.OpenWeb -> {
                // Open web page
                if (fragment.isCurrentDestination) {
                    // OpenWeb and OpenChangePassword build the same ActionGlobalWebFragment. They
                    // differ only in the seventh argument, false here and true there.
                    fragment.findNavController().navigate(
                        ActionGlobalWebFragment(null, null, emptyList<Long>().toLongArray(), -1L, -1L, null, false, null)
                    )
                }
            }
            VerificationEvent.Back -> {
                Log.d(
                    fragment.logTag,
                    "subscribeToViewModel: onBack: currentDestination: ${fragment.findNavController().currentDestination?.id}, id: ${R.id.verificationFragment}, isValid: ${fragment.isCurrentDestination}"
                )
                // Navigate back
                if (fragment.isCurrentDestination) {
                    fragment.findNavController().navigateUp()
                }
            }
            VerificationEvent.CompleteProfile -> {
                // Navigate to complete user profile page
                if (fragment.isCurrentDestination) {
                    // Always passes Function.EMPLOYEE; the name arguments stay null.
                    fragment.findNavController().navigate(
                        CompleteProfileDirections(Function.EMPLOYEE)
                    )
                }
            }
            VerificationEvent.Login -> {
                Log.d(
                    fragment.logTag,
                    "subscribeToViewModel: onLogin: currentDestination: ${fragment.findNavController().currentDestination?.id}, id: ${R.id.verificationFragment}, isValid: ${fragment.isCurrentDestination}"
                )
                // Navigate to login page
                if (fragment.isCurrentDestination) {
                    // Uses a global action and sets retry_login_by_long_token to false in the
                    // argument bundle.
                    fragment.findNavController().navigate(
                        R.id.action_global_loginFragment,
                        Bundle().apply { putBoolean("retry_login_by_long_token", false) }
                    )
                }
            }
            is VerificationEvent.ShowToast -> {
                // Show toast with provided text
                Toast.makeText(fragment.context, value.message, Toast.LENGTH_LONG).show()
            }
            VerificationEvent.OpenChangePassword -> {
                // Open web page in password change mode
                if (fragment.isCurrentDestination) {
                    fragment.findNavController().navigate(
                        ActionGlobalWebFragment(null, null, emptyList<Long>().toLongArray(), -1L, -1L, null, true, null)
                    )
                }
            }
        }
    }
}
