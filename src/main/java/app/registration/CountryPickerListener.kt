/*
 * Reacts to the country picker's dialog events. Only opening does anything: it finds the dialog's
 * textView_title view and replaces its text with the fragment's country_or_region string. Dismiss
 * and cancel are ignored.
 */
package app.registration

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import com.hbb20.CountryCodePicker
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class CountryPickerListener(val fragment: RegisterFragment) : CountryCodePicker.DialogEventsListener {
    override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {}
    override fun onCcpDialogCancel(dialogInterface: DialogInterface) {}
    override fun onCcpDialogOpen(dialog: Dialog) {
        val textView = dialog.findViewById<TextView>(R.id.textView_title)
        textView.text = fragment.getString(R.string.country_or_region)
    }
}
