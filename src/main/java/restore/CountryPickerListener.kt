package restore

import android.app.Dialog
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.hbb20.e_2
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.restore.RestoreFragment

class CountryPickerListener(private val fragment: RestoreFragment) : e_2 {

    override fun a(dialog: Dialog) {
        // Replaces the dialog's title text with the fragment's country_or_region string; b and c
        // do nothing.
        dialog.findViewById<TextView>(R.id.textView_title).setText(fragment.getString(R.string.country_or_region))
    }

    override fun b() {}

    override fun c() {}
    
}
