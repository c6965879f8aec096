/*
 * Moves the emailInput cursor to the end, then searches countries only when the query is
 * non-empty, differs from countryQuery, and countryName does not match the selected country.
 */
package app.profile

import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CountryQueryHandler(
    private val fragment: CompleteProfileFragment,
    private val viewModel: CompleteProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.binding.emailInput.setSelection(fragment.binding.emailInput.length())
        if (query.isNotEmpty()) {
            if ((query != viewModel.countryQuery.value) && (viewModel.countryName.value != viewModel.selectedCountry?.country))
                viewModel.searchCountry(query)
        }
    }
}
