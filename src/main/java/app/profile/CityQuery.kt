/*
 * Each call waits 300 ms in its own coroutine, then stores the city query and clears any selected
 * city.
 */
package app.profile

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun CompleteProfileViewModel.cityQuery(query: String) {
    delay(300)
    cityQueryText.value = query
    selectedCity = null
}

fun CompleteProfileViewModel.searchCity(query: String) {
    viewModelScope.launch { cityQuery(query) }
}
