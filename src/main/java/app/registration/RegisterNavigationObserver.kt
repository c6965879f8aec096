/*
 * Turns one-shot auth events from the view model into navigation away from the register screen.
 * When getContentIfNotHandled returns content, every toast the fragment holds is cancelled. Then,
 * only while the register destination is on top, the event picks a target, mostly passing the
 * function from the view model state through an action object or a hand-built Bundle.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import navigation.RegisterDirections
import app.support.Event
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class RegisterNavigationObserver(
    private val fragment: RegisterFragment,
    private val viewModel: AuthViewModel,
) : Function1<Event<AuthViewModel.AuthEvent>, Unit> {

    override fun invoke(event: Event<AuthViewModel.AuthEvent>) {
        val authEvent = event.getContentIfNotHandled()
        if (authEvent != null) {
            // Toasts are cancelled for any delivered event, even one that leads to no navigation
            // below.
            fragment.toasts.forEach { it.cancel() }
            // The register-screen actions used below are resolved from the current destination, so
            // navigation is attempted only while registerFragment is on top of the back stack.
            val onRegisterScreen =
                fragment.findNavController().currentBackStackEntry?.destination?.id == R.id.registerFragment
            if (onRegisterScreen) {
                when (authEvent) {
                    // Opens the web screen with an empty ids array and the other WebAction fields
                    // at their defaults.
                    AuthViewModel.AuthEvent.ABORT_WHILE_INIT -> fragment.findNavController().navigate(
                        WebAction(
                            ids = emptyList<Long>().toLongArray(),
                            changePasswordFromMobileApp = false,
                            pei = null
                        )
                    )

                    AuthViewModel.AuthEvent.REDIRECT_TO_LOGIN -> {
                        // Uses the global login action and passes the retry_login_by_long_token
                        // flag as false.
                        fragment.findNavController().navigate(
                            R.id.action_global_loginFragment,
                            Bundle().apply { putBoolean("retry_login_by_long_token", false) }
                        )
                    }

                    AuthViewModel.AuthEvent.ESIA_NOT_FOUND -> {
                        // The elvis return leaves invoke with no navigation when the state or its
                        // function is null.
                        fragment.findNavController().navigate(
                            RegisterDirections.create(
                                null,
                                viewModel.state.value?.function ?: return
                            )
                        )
                    }

                    AuthViewModel.AuthEvent.MSK_NOT_FOUND -> {
                        // All three name parts stay null here; as in the branch above, a missing
                        // function cancels navigation.
                        fragment.findNavController().navigate(
                            CompleteProfileAction(function = viewModel.state.value?.function ?: return)
                        )
                    }

                    AuthViewModel.AuthEvent.SIGN_UP_OPERATOR_PHONE_INVALID -> {
                        // Unlike the other branches, this one never returns early: a missing
                        // function falls back to Function.EMPLOYEE, and the current phone value is
                        // passed along.
                        fragment.findNavController().navigate(
                            RegisterDirections.create(
                                viewModel.phone.value,
                                viewModel.state.value?.function ?: Function.EMPLOYEE
                            )
                        )
                    }

                    AuthViewModel.AuthEvent.REDIRECT_TO_PHONE -> {
                        val function = viewModel.state.value?.function ?: return
                        fragment.findNavController().navigate(
                            R.id.action_registerFragment_to_phoneFragment,
                            Bundle().apply {
                                // Same Parcelable-then-Serializable packing as in
                                // CompleteProfileAction; if Function is neither, the bundle stays
                                // empty.
                                if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                                    putParcelable("function", function as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                                    putSerializable("function", function as Serializable)
                                }
                            }
                        )
                    }

                    AuthViewModel.AuthEvent.REDIRECT_TO_EMAIL -> {
                        // No function or contact value is passed to the email screen.
                        fragment.findNavController().navigate(
                            R.id.action_registerFragment_to_emailFragment,
                            Bundle().apply {
                            }
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
