/*
 * Collects the view model's city search results and turns each Resource into UI state.
 * invokeSuspend suspends while collecting citySearchResult and hands every emission to
 * CityResultCollector. Loading shows the city progress indicator. Error, Empty and Success hide
 * it, and Error also posts its message as an Event.
 */
package app.profile

import android.widget.ArrayAdapter
import app.support.Event
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class CitySearchCollectorJob(
    private val viewModel: CompleteProfileViewModel,
    private val fragment: CompleteProfileFragment
) {
    class CityResultCollector<T>(
        private val fragment: CompleteProfileFragment,
        private val viewModel: CompleteProfileViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Every emission is cast to Resource, so a value of any other type throws
            // ClassCastException.
            val result = value as Resource
            if (result is Resource.Success) {
                viewModel.cityProgressVisible.value = false
                val cities = result.payload as List<CitySuggestionDto>
                // Exactly one match is selected at once. Zero or several matches become dropdown
                // suggestions on loginInput, and the click listener gets the same list so a
                // clicked position maps back to its DTO.
                if (cities.isNotEmpty() && cities.size == 1) {
                    viewModel.selectCity(cities[0])
                } else {
                    fragment.binding.loginInput
                        .setAdapter(
                            ArrayAdapter(
                                fragment.requireContext(),
                                android.R.layout.simple_list_item_1,
                                cities.map { it.city })
                        )
                    fragment.binding.loginInput
                        .setOnItemClickListener(CityItemClickListener(viewModel, cities))
                }
            } else if (result is Resource.Error) {
                viewModel.errorMessage.postValue(Event(result.payload as String))
                viewModel.cityProgressVisible.value = false
            } else if (result is Resource.Empty) {
                viewModel.cityProgressVisible.value = false
            } else if (result is Resource.Loading) {
                viewModel.cityProgressVisible.value = true
            }
        }
    }

    suspend fun invokeSuspend() {
        viewModel.citySearchResult.collect(CityResultCollector(fragment, viewModel))
    }
}
