/*
 * Collects the view model's country search results and applies each one to the country input.
 * invokeSuspend suspends while collecting countrySearchResult and hands every emission to
 * CountryResultCollector. Error messages are posted to errorMessage as Events. A successful search
 * either selects its single country or offers the list as suggestions.
 */
package app.profile

import android.widget.ArrayAdapter
import app.support.Event
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CountrySearchCollectorJob(
    private val viewModel: CompleteProfileViewModel,
    private val fragment: CompleteProfileFragment
) {
    /**
     * Maps each search Resource to progress state and suggestions: Loading shows the progress
     * indicator, while Error, Success and Empty hide it.
     */
    class CountryResultCollector<T>(
        private val fragment: CompleteProfileFragment,
        private val viewModel: CompleteProfileViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = value as Resource
            if (result is Resource.Error) {
                // The message is wrapped in an Event so that ErrorMessageHandler shows it only
                // once.
                viewModel.errorMessage.postValue(Event(result.payload as String))
                viewModel.countryProgressVisible.value = false
            } else if (result is Resource.Empty) {
                viewModel.countryProgressVisible.value = false
            } else if (result is Resource.Success) {
                viewModel.countryProgressVisible.value = false
                val countries = result.payload as List<CountrySuggestionDto>
                // A single match is selected and its ISO code goes straight to populateCities, so
                // cities load without a click. Zero or several matches fill the emailInput
                // dropdown instead.
                if (countries.isNotEmpty() && countries.size == 1) {
                    countries.first().let {
                        viewModel.selectCountry(it)
                        fragment.populateCities(it.countryIsoCode)
                    }
                } else {
                    fragment.binding.emailInput
                        .setAdapter(
                            ArrayAdapter(
                                fragment.binding.emailInput.context,
                                android.R.layout.simple_list_item_1,
                                countries.map { it.country })
                        )
                    // The listener gets the same countries list as the adapter, so a clicked
                    // position indexes the matching DTO.
                    fragment.binding.emailInput
                        .setOnItemClickListener(
                            CountryItemClickListener(
                                suggestions = countries,
                                viewModel = viewModel,
                                fragment = fragment
                            )
                        )
                }
            } else if (result is Resource.Loading) {
                viewModel.countryProgressVisible.value = true
            }
        }
    }

    suspend fun invokeSuspend() {
        viewModel.countrySearchResult.collect(CountryResultCollector(fragment, viewModel))
    }

}
