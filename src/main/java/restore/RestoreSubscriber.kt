/*
 * Turns restore events from the view model into UI actions on the fragment. Each item of
 * actionsFlow is unwrapped through getContentIfNotHandled, and a null result skips the item.
 * RestoreSubscriber wraps this collection as the suspend block the fragment launches, ignoring its
 * scope and completion argument.
 */
package restore

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.ui.restore.RestoreFragment
import util.navController

internal suspend fun RestoreFragment.subscribeToActions(viewModel: RestoreViewModel) {
    viewModel.actionsFlow.collect { consume ->
        consume.getContentIfNotHandled()?.let { event ->
            when (event) {
                is RestoreEvent.OnMessage -> {
                    // The toast is kept on the fragment so that a later verification event can
                    // cancel it.
                    toast = Toast.makeText(
                        requireContext(),
                        event.message,
                        Toast.LENGTH_LONG
                    ).also { it.show() }
                }
                is RestoreEvent.OnPasswordRecoveryVerification -> {
                    with(event) {
                        // Verification is always opened for the EMPLOYEE function and the
                        // PASSWORD_RECOVERY type with back enabled; only the contacts and the
                        // message come from the event.
                        navController().navigate(
                            ActionRestoreFragmentToVerificationFragment(
                                email = email,
                                phone = phone,
                                whatsApp = whatsApp,
                                function = Function.EMPLOYEE,
                                verificationType = VerificationType.PASSWORD_RECOVERY,
                                isBackEnabled = true,
                                backendMessage = backendMessage
                            )
                        )
                    }
                    // Cancelled after navigating, so that a toast from an earlier message event
                    // does not stay over the verification screen.
                    toast?.cancel()
                }
                RestoreEvent.PopBackStack -> navController().popBackStack()
                RestoreEvent.NavigateToLogin -> navController().navigate(R.id.loginFragment)
                // DeleteLastDigit only calls deleteLastDigit; no navigation happens.
                RestoreEvent.DeleteLastDigit -> deleteLastDigit()

            }

        }
    }
}

/** subscribeToActions as the block the fragment launches. */
class RestoreSubscriber(
    private val viewModel: RestoreViewModel,
    private val fragment: RestoreFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.subscribeToActions(viewModel)
}
