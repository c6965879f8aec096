/*
 * Shows each event's string content once as a long toast and stores that toast in the fragment's
 * toast field. An event that was already handled yields null, and nothing is shown.
 */
package app.webview

import android.widget.Toast
import app.support.Event
import ru.brametra.android.web.ui.web.WebFragment

/**
 * Действие - показать сообщение в тосте
 *
 * @param fragment WebFragment
 */
class ShowToastAction(
    private val fragment: WebFragment
) : Function1<Event<String>, Unit> {

    override fun invoke(event: Event<String>) {
        event.getContentIfNotHandled()?.let {
            fragment.toast = Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG)
                .also { toast -> toast.show() }
        }
    }
}
