/*
 * Moves the phoneField cursor to the end, then searches cities only when the query is non-empty,
 * differs from cityQuery, and cityName does not match the selected city.
 */
package app.profile

import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CityQueryHandler(
    private val fragment: CompleteProfileFragment,
    private val viewModel: CompleteProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.binding.phoneField.setSelection(fragment.binding.phoneField.length())
        if (query.isNotEmpty()) {
            if ((query != viewModel.cityQuery.value) && (viewModel.cityName.value != viewModel.selectedCity?.city))
                viewModel.searchCity(query)
        }
    }
}
