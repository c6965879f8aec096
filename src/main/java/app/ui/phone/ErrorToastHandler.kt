/*
 * Consumes one-shot string events, so each message is shown at most once even if the observer gets
 * the same event again.
 */
package app.ui.phone

import android.widget.Toast
import ru.brametra.android.web.ui.register.phone.PhoneFragment
import app.support.Event

// Shows error messages from the view model as a toast.
class ErrorToastHandler(private val fragment: PhoneFragment) : Function1<Event<String>, Unit> {

    override fun invoke(t: Event<String>) {
        val content = t.getContentIfNotHandled()
        if (content != null) {
            val toast = Toast.makeText(fragment.requireContext(), content, Toast.LENGTH_LONG)
            // It is kept on the fragment so that PhoneStateHandler can cancel it on navigation.
            fragment.toast = toast
            toast?.show()
        }
    }
}
