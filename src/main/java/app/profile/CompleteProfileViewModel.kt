/*
 * Drives a profile-completion form: it holds name fields restored from saved state, turns typed
 * country, city and metro text into suggestion lookups, and records the chosen country and city.
 * Each query is a MutableStateFlow, and its suggestion flow skips empty text, runs the repository
 * lookup through transformLatest and handles failures in catch. The country and city lookups feed
 * merged flows that emit Resource.Loading and then Resource.Success. Metro lookups depend on
 * earlier steps: a city must first be chosen through selectCity or citySelection, and the metro
 * text reaches metroQuery through the collector started in init.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.Result
import app.login.LoginRepository
import app.resources.StringResources
import app.support.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import metric.MetricRepository
import resource.Resource
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.MetricKeys
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto

class CompleteProfileViewModel(
    val loginRepository: LoginRepository,
    val stringResources: StringResources,
    suggestions: SuggestionRepository,
    private val metricRepository: MetricRepository,
    savedStateHandle: SavedStateHandle,
) : SingleViewViewModel() {

    companion object {
        private val TAG by lazy { CompleteProfileViewModel::class.simpleName }
    }

    @JvmField val cityLoading = MutableLiveData<Boolean>()
    @JvmField val loading = MutableLiveData<Boolean>()

    /**
     * Assigned in init. The lookup lambdas read it only when a suggestion flow is collected, which
     * happens after construction, so the lateinit read finds it set.
     */
    private lateinit var suggestionRepository: SuggestionRepository

    /**
     * Runs for each non-empty city query and reads the selected country at lookup time, so it
     * passes null until a country is chosen.
     */
    private val cityQueryFlatMap: suspend FlowCollector<List<CitySuggestionDto>>.(String) -> Unit =
        { query ->
            emitAll(suggestionRepository.citySuggestions(query, selectedCountry?.country))
        }

    /**
     * On a failed city lookup this prints the error and clears cityLoading; catch then ends the
     * flow without emitting a list.
     */
    private val cityQueryFlatMapError: suspend FlowCollector<List<CitySuggestionDto>>.(Throwable) -> Unit =
        { e ->
            e.printStackTrace()
            cityLoading.value = false
        }

    /**
     * Sets loading before each lookup. countrySearchResult clears it when a list arrives, and
     * countryQueryFlatMapError clears it on failure.
     */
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
     * Reads the city name from cityInput, which init points at city, falling back to an empty
     * string when no name is set.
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
     * transformLatest cancels a lookup that is still running when the query changes, so typing
     * "Ge" and then "Ger" quickly delivers only the suggestions for "Ger".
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

    /**
     * Set to city in init and read by metroQueryFlatMap at lookup time.
     */
    private var cityInput: MutableLiveData<String>? = null

    /**
     * metroSuggestion's filter needs a non-empty city here. The filter runs again only on new
     * metro text, so choosing a city does not start a lookup by itself.
     */
    private var selectedCity: CitySuggestionDto? = null
    private var selectedCountry: CountrySuggestionDto? = null

    enum class NavigationTarget { LOGGED_AREA, DEVELOPER_SETTINGS, WEB_SCREEN }

    enum class Navigation { LOGIN }

    /** Reports the finished profile (REGISTER_COMPLETE_PROFILE) once the registration is saved. */
    inner class SessionStarter {
        suspend fun start() = metricRepository.sendMetric(MetricKeys.REGISTER_COMPLETE_PROFILE.key)
    }

    val sessionStarter = SessionStarter()

    /**
     * Function falls back to EMPLOYEE when the saved state has none. The name entries may be null,
     * and the name LiveData fields below copy them once, at construction.
     */
    @JvmField val formState = MutableLiveData(
        State(
            savedStateHandle.get<Function>("function") ?: Function.EMPLOYEE,
            savedStateHandle.get<String>("firstName"),
            savedStateHandle.get<String>("middleName"),
            savedStateHandle.get<String>("lastName"),
        )
    )
    @JvmField val firstName = MutableLiveData<String>(formState.value?.firstName)
    @JvmField val secondName = MutableLiveData<String>(formState.value?.lastName)
    /**
     * This getter and the alias getters after it return the same objects as the fields they name,
     * so a write through either name changes one shared value.
     */
    val lastName get() = secondName
    @JvmField val middleName = MutableLiveData<String>(formState.value?.middleName)
    @JvmField val country = MutableLiveData<String>()
    @JvmField val city = MutableLiveData<String>()
    val countries: MutableLiveData<String> get() = country
    val countryName: MutableLiveData<String> get() = country
    val cityName: MutableLiveData<String> get() = city
    val countryQueryText get() = countryQuery
    val cityQueryText get() = cityQuery
    @JvmField val metro = wd.m0_2("")
    @JvmField val metroEnabled = wd.m0_2(false)
    @JvmField val countryLoading = MutableLiveData<Boolean>()
    val countryProgressVisible get() = countryLoading
    val cityProgressVisible get() = cityLoading

    /** The favourite-country spinner and its listener read the same list; the city spinner reads one map. */
    val countrySuggestions = mutableListOf<CountrySuggestionDto>()
    val countriesList get() = countrySuggestions
    val citySuggestions = mutableMapOf<String?, List<CitySuggestionDto>>()
    val cities get() = citySuggestions

    val mutableSelectedStations = MutableStateFlow<List<SuggestedMetroDto>>(emptyList())
    val selectedStations get() = mutableSelectedStations
    val metroStations get() = mutableSelectedStations

    @JvmField val navigationEvent = MutableLiveData<Event<NavigationTarget>>()
    val navigationState get() = navigationEvent
    @JvmField val navigation = MutableLiveData<Event<Navigation>>()

    /** Progress (Loading) as each query starts, then the suggestions. */
    val countrySearchResult: Flow<Resource> = merge(
        countryQuery.filter { it.isNotEmpty() }.map { Resource.Loading },
        countrySuggestion.map { loading.value = false; Resource.Success(it) },
    )

    /**
     * Emits Loading as soon as a non-empty query arrives, then Success with each list from
     * citySuggestion.
     */
    val citySearchResult: Flow<Resource> = merge(
        cityQuery.filter { it.isNotEmpty() }.map { Resource.Loading },
        citySuggestion.map { Resource.Success(it) },
    )

    /**
     * Shares one lookup per query between metroSuggestionResult and hasMetro. WhileSubscribed
     * starts it with the first collector and stops it when the last one leaves. In hasMetro, a
     * suggestion whose hasMetro is null counts as having a metro, and an empty list gives false.
     */
    private val metroResults = metroSuggestion.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** The stations of the metro suggestion for the dropdown. */
    val metroSuggestionResult: Flow<Result<ArrayList<SuggestedMetroDto>>> =
        metroResults.map { Result.Success(ArrayList(it.flatMap { suggestion -> suggestion.metro })) }

    /** Whether the chosen city has a metro (the hint of the metro field). */
    val hasMetro: Flow<Boolean> = metroResults.map { it.any { suggestion -> suggestion.hasMetro != false } }

    /**
     * Writes only the stored selection. Unlike selectCountry, it leaves the country text
     * unchanged.
     */
    var countrySelection: CountrySuggestionDto?
        get() = selectedCountry
        set(value) { selectedCountry = value }

    var citySelection: CitySuggestionDto?
        get() = selectedCity
        set(value) { selectedCity = value }

    /**
     * Stores the country used to narrow city lookups and shows its name in country.
     */
    fun selectCountry(dto: CountrySuggestionDto) {
        selectedCountry = dto
        country.value = dto.country
    }

    /**
     * Stores the city that gates metro lookups, shows its name (which metroQueryFlatMap then sends
     * as the city), and turns on the metro field.
     */
    fun selectCity(dto: CitySuggestionDto) {
        selectedCity = dto
        city.value = dto.city
        metroEnabled.value = true
    }

    init {
        suggestionRepository = suggestions
        cityInput = city
        // The metro query is the text typed after the last chip.
        viewModelScope.launch { metro.collect { metroQuery.value = it.substringAfterLast('\u001f').trim() } }
    }
}
