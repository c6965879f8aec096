/*
 * When a launch event yields content, asks the fragment's One Tap client to begin sign-in with the
 * fragment's request. Success goes to OneTapResultHandler on the main thread and failure to
 * SignUpErrorHandler.
 */
package app.registration

import com.google.android.gms.tasks.TaskExecutors
import app.support.Event
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class OneTapLauncher(
    private val fragment: RegisterFragment,
    private val viewModel: AuthViewModel
) : Function1<Event<Unit>, Unit> {

    override fun invoke(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            val task = fragment.oneTapClient.beginSignIn(fragment.signInRequest)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OneTapResultHandler(fragment, viewModel))
            task.addOnFailureListener(SignUpErrorHandler(fragment, viewModel))
        }
    }
}
