package app.registration

import android.app.Dialog
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.hbb20.e_2
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.registration.RegisterFragment

class CountryPickerListener(val fragment: RegisterFragment) : e_2 {
    override fun b() {}
    override fun c() {}
    /**
     * Retitles the dialog with country_or_region. The dialog layout must contain textView_title.
     */
    override fun a(dialog: Dialog) {
        val textView = dialog.findViewById<TextView>(R.id.textView_title)
        textView.text = fragment.getString(R.string.country_or_region)
    }
}
