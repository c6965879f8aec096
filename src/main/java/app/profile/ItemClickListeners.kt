/*
 * Turns taps on the country and city dropdowns into view-model selections. Each listener holds the
 * list the dropdown shows, and position indexes that list.
 */
package app.profile

import android.view.View
import android.widget.AdapterView
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

/** Picks the tapped country of the dropdown and lists its cities. */
class CountryItemClickListener(
    private val suggestions: List<CountrySuggestionDto>,
    private val viewModel: CompleteProfileViewModel,
    private val fragment: CompleteProfileFragment,
) : AdapterView.OnItemClickListener {
    /**
     * position must index suggestions, so the adapter must show this same list in this order.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.selectCountry(suggestions[position])
        // The country is stored before its cities are loaded, by the tapped item's ISO code.
        fragment.populateCities(suggestions[position].countryIsoCode)
    }
}

/** Picks the tapped city of the dropdown. */
class CityItemClickListener(
    private val viewModel: CompleteProfileViewModel,
    private val cities: List<CitySuggestionDto>,
) : AdapterView.OnItemClickListener {
    /**
     * The same precondition holds: cities must match the dropdown's list.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.selectCity(cities[position])
    }
}
