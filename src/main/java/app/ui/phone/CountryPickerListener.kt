package app.ui.phone

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import com.hbb20.CountryCodePicker
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.phone.PhoneFragment

// Sets the title of the country picker dialog when it is shown.
class CountryPickerListener(private val fragment: PhoneFragment) : CountryCodePicker.DialogEventsListener {

    /**
     * Only the dialog-shown callback acts; these two do nothing.
     */
    override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
    }

    override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
    }

    /**
     * The dialog must contain textView_title, otherwise the !! or the missing view throws.
     */
    override fun onCcpDialogOpen(dialogInterface: Dialog?) {
        dialogInterface!!.findViewById<TextView>(R.id.textView_title).text =
            fragment.getString(R.string.country_or_region)
    }
}
