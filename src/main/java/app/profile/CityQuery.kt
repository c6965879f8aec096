package app.profile

import kotlinx.coroutines.delay

private suspend fun CompleteProfileViewModel.cityQuery(query: String) {
    // Waits 300 ms, then stores the text and drops the picked city.
    delay(300)
    cityQueryText.value = query
    selectedCity = null
}
