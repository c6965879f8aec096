package restore

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import com.hbb20.CountryCodePicker
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.restore.RestoreFragment

class CountryPickerListener(private val fragment: RestoreFragment) : CountryCodePicker.DialogEventsListener {

    override fun onCcpDialogOpen(dialog: Dialog) {
        // Replaces the dialog's title text with the fragment's country_or_region string; dismiss and
        // cancel do nothing.
        dialog.findViewById<TextView>(R.id.textView_title).setText(fragment.getString(R.string.country_or_region))
    }

    override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {}

    override fun onCcpDialogCancel(dialogInterface: DialogInterface) {}
    
}
