package app.profile

import android.view.View
import android.widget.AdapterView
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CitySelectListener(private val fragment: CompleteProfileFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        p2.let {
            // With no selected country, or no suggestions for its ISO
            // code, the selection is ignored.
            val country = fragment.viewModel.selectedCountry
            country?.let {
                val item = fragment.viewModel.citySuggestions[country.countryIsoCode]?.get(p2)
                item?.let { fragment.viewModel.selectCity(item) }
            }
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
