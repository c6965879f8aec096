/*
 * Shows each string event that getContentIfNotHandled still yields as a long toast. It keeps the
 * toast in the fragment's list so that RegisterNavigationObserver can cancel it on the next auth
 * event.
 */
package app.registration

import android.widget.Toast
import app.support.Event
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class ToastObserver(
    private val fragment: RegisterFragment,
) : Function1<Event<String>, Unit> {

    override fun invoke(text: Event<String>) {
        text.getContentIfNotHandled()?.let {
            fragment.toasts.add(
                Toast.makeText(
                    fragment.requireContext(),
                    it,
                    Toast.LENGTH_LONG
                ).apply { show() }
            )
        }
    }
}
