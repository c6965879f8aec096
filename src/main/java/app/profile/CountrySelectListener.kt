/*
 * On item selection, the position indexes countrySuggestions. That country is selected in the view
 * model, its name is written into emailInput, and its ISO code is used to load its cities.
 */
package app.profile

import android.view.View
import android.widget.AdapterView
import app.binding2.RestoreBindingBase
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CountrySelectListener(
    private val binding: RestoreBindingBase,
    private val fragment: CompleteProfileFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        p2.let {
            val country = fragment.viewModel.countrySuggestions[p2]
            fragment.viewModel.selectCountry(country)
            binding.emailInput.setText(country.country)
            fragment.populateCities(country.countryIsoCode)
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}
}
