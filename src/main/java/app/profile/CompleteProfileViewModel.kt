package app.profile

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto

internal class CompleteProfileViewModel : SingleViewViewModel() {

    companion object {
        private val TAG by lazy { CompleteProfileViewModel::class.simpleName }
    }

    private val cityLoading = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Must be set before any suggestion flow is collected.
     */
    private lateinit var suggestionRepository: SuggestionRepository

    /**
     * The country is read as each query arrives. With none chosen, null is passed.
     */
    private val cityQueryFlatMap: suspend FlowCollector<List<CitySuggestionDto>>.(String) -> Unit =
        { query ->
            emitAll(suggestionRepository.citySuggestions(query, selectedCountry?.country))
        }

    /**
     * Clears the city loading flag so it does not stay set after a failed search.
     */
    private val cityQueryFlatMapError: suspend FlowCollector<List<CitySuggestionDto>>.(Throwable) -> Unit =
        { e ->
            e.printStackTrace()
            cityLoading.value = false
        }

    private val countryQueryFlatMap: suspend FlowCollector<List<CountrySuggestionDto>>.(String) -> Unit =
        { query ->
            loading.value = true
            emitAll(suggestionRepository.countrySuggestions(query))
        }

    private val countryQueryFlatMapError: suspend FlowCollector<List<CountrySuggestionDto>>.(Throwable) -> Unit =
        { e ->
            e.printStackTrace()
            loading.value = false
        }

    /**
     * A missing city input or value sends an empty string.
     */
    private val metroQueryFlatMap: suspend FlowCollector<List<MetroSuggestionDto>>.(String) -> Unit =
        { query ->
            emitAll(suggestionRepository.metroSuggestions(query, cityInput?.value ?: ""))
        }

    private val metroQueryFlatMapError: suspend FlowCollector<List<MetroSuggestionDto>>.(Throwable) -> Unit =
        { e ->
            e.printStackTrace()
        }

    val countryQuery = MutableStateFlow("")
    val cityQuery = MutableStateFlow("")
    val metroQuery = MutableStateFlow("")

    /**
     * Empty text, including the initial value, never triggers a search, and a newer query cancels
     * the pending one. After an error the flow completes and later queries are not searched.
     */
    val countrySuggestion = countryQuery
        .filter { it.isNotEmpty() }
        .transformLatest(countryQueryFlatMap)
        .catch(countryQueryFlatMapError)

    val citySuggestion = cityQuery
        .filter { it.isNotEmpty() }
        .transformLatest(cityQueryFlatMap)
        .catch(cityQueryFlatMapError)

    // Only the first word is searched, and only once a city has been chosen.
    val metroSuggestion = metroQuery
        .map { it.split(" ").first() }
        .filter { it.isNotEmpty() && !selectedCity?.city.isNullOrEmpty() }
        .transformLatest(metroQueryFlatMap)
        .catch(metroQueryFlatMapError)

    private var cityInput: MutableLiveData<String>? = null

    private var selectedCity: CitySuggestionDto? = null
    private var selectedCountry: CountrySuggestionDto? = null

}
