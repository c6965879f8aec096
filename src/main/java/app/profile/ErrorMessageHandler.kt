/*
 * Shows an Event's message through showMessage on first delivery only. An Event already handled
 * gives null, and nothing is shown.
 */
package app.profile

import app.support.Event
import ext.showMessage
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class ErrorMessageHandler(
    private val fragment: CompleteProfileFragment
) : Function1<Event<String>, Unit> {
    override fun invoke(event: Event<String>) {
        event.getContentIfNotHandled()?.let { fragment.showMessage(it) }
    }
}
