package app.profile

import kotlinx.coroutines.delay

private suspend fun CompleteProfileViewModel.countryQuery(query: String) {
    // Waits 300 ms, then stores the text and drops the picked country.
    delay(300)
    countryQueryText.value = query
    selectedCountry = null
}
