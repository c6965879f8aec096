/*
 * Each call waits 300 ms in its own viewModelScope coroutine, then stores the country query and
 * clears the selected country.
 */
package app.profile

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun CompleteProfileViewModel.countryQuery(query: String) {
    delay(300)
    countryQueryText.value = query
    selectedCountry = null
}

fun CompleteProfileViewModel.searchCountry(query: String) {
    viewModelScope.launch { countryQuery(query) }
}
