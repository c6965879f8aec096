/*
 * Observer for a one-shot Event. It acts only when getContentIfNotHandled yields non-null, and
 * then shows an alert built with the deleted-user title and message strings on the fragment's
 * activity. The OK button is routed to MainFlowClickListener.
 */
package app.registration

import android.app.AlertDialog
import app.mainflow.MainFlowClickListener
import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class DeletedUserDialogHandler(val fragment: RegisterFragment) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        with(fragment) {
            if (event.getContentIfNotHandled() != null) {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.deleted_user_dialog_titl)
                    .setMessage(R.string.deleted_user_dialog_message)
                    .setPositiveButton(R.string.ok, MainFlowClickListener)
                    .create().also { it.show() }
            }
        }
    }
}
