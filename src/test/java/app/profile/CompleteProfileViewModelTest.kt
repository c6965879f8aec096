/*
 * Drives CompleteProfileViewModel with real login and suggestion repositories over Retrofit
 * against a local BackendServer, plus a MetricRepository that records calls. setUp registers a
 * user over raw HTTP, confirms the phone with the code the server last generated, and stores the
 * token so the repositories act as that user. Each test collects the view model's flows on
 * MainScope and uses await to poll the main looper until a condition holds. The tests cover search
 * and selection through saving, saving without a token, and the order of validation failures.
 */
package app.profile

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import api.AuthApi
import api.DadataApi
import app.login.LoginRepositoryImpl
import app.network.HeadersInterceptor
import app.resources.ContextStringResources
import app.upload.UserRepositoryImpl
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import resource.Resource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** The complete-profile view model with its real repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompleteProfileViewModelTest {
    /**
     * These fields are lateinit because setUp creates a new server, preferences and view model
     * before every test.
     */
    private lateinit var server: BackendServer
    private lateinit var context: Context
    private lateinit var users: UserRepositoryImpl
    private lateinit var vm: CompleteProfileViewModel
    /**
     * Holds metric types in the order they are sent, for the single-metric assertion after saving.
     */
    private val sent = mutableListOf<String>()
    // AppMetrica isn't started under Robolectric: the metrics are recorded instead.
    private val metrics = object : metric.MetricRepository {
        // Only sendMetric records; social metrics are ignored.
        override suspend fun sendMetric(type: String) { sent += type }
        override suspend fun sendSocialMetric(type: ru.brametra.android.web.config.SocialNetClients) {}
    }

    /**
     * Uses a plain HttpURLConnection outside the app's client and interceptor. For a 4xx or 5xx
     * answer, reading inputStream throws IOException, which fails setUp.
     */
    private fun post(path: String, body: String, token: String? = null): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The bearer header is added only when a token is given.
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Each round moves the main looper's clock forward 50 ms and sleeps 20 ms of real time so that
     * network threads can finish. After 10 s, check fails with the given label.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        context = RuntimeEnvironment.getApplication()
        // A user whose phone is confirmed: the state the screen is reached in.
        val token = JsonParser.parseString(post("api/authentication/registration",
            """{"email":"ann@example.com","phoneNumber":"+79990001122"}""")).asJsonObject["data"].asJsonObject["token"].asString
        // lastCode is asked for the digits without the leading plus that the registration used.
        post("api/authentication/registration-code-verification", """{"code":"${server.lastCode("79990001122")}"}""", token)
        // This separate file keeps the test's token apart from other tests. commit() writes
        // synchronously, so the repository sees the token at once.
        val prefs = context.getSharedPreferences("profile-test", Context.MODE_PRIVATE)
        prefs.edit().putString("storedToken", token).commit()
        users = UserRepositoryImpl(prefs)
        // One Retrofit instance serves both AuthApi and the suggestion api, so both reach the same
        // server through the header interceptor.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(HeadersInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val strings = ContextStringResources(context = context)
        // SavedStateHandle() starts empty, so no form field is restored.
        vm = CompleteProfileViewModel(
            LoginRepositoryImpl(retrofit.create(AuthApi::class.java), users, strings), strings,
            suggestion.SuggestionRepositoryImpl(users, retrofit.create(DadataApi::class.java), strings),
            metrics, SavedStateHandle()
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun suggestionsChipsAndSaveGoToTheWebScreen() {
        // One scope holds every collector and is cancelled at the end, which stops the launchIn
        // jobs.
        val scope = MainScope()
        val results = mutableListOf<Resource>()
        // The collector starts before searchCountry, so the first emission recorded is Loading.
        vm.countrySearchResult.onEach { results += it }.launchIn(scope)
        vm.searchCountry("Росс")
        await("country suggestions") { results.any { it is Resource.Success } }
        assertTrue(results.first() is Resource.Loading)
        @Suppress("UNCHECKED_CAST")
        val country = (results.first { it is Resource.Success } as Resource.Success).payload as List<CountrySuggestionDto>
        // The server returns exactly one country for this query, which single() below relies on.
        assertEquals(listOf("Россия"), country.map { it.country })
        vm.selectCountry(country.single())

        val cities = mutableListOf<Resource>()
        vm.citySearchResult.onEach { cities += it }.launchIn(scope)
        vm.searchCity("Моск")
        await("city suggestions") { cities.any { it is Resource.Success } }
        @Suppress("UNCHECKED_CAST")
        val city = (cities.first { it is Resource.Success } as Resource.Success).payload as List<CitySuggestionDto>
        // Picking a city turns metroEnabled on, and the metro search below needs that city.
        vm.selectCity(city.first { it.city == "Москва" })
        assertTrue(vm.metroEnabled.value)

        var stations: List<SuggestedMetroDto> = emptyList()
        // Unlike the other results, this flow carries app.auth.Result, and each emission is read
        // as Success.
        vm.metroSuggestionResult.onEach { stations = (it as app.auth.Result.Success).payload }.launchIn(scope)
        // Setting the metro text alone starts the search; there is no explicit search call.
        vm.metro.value = "Арб"
        await("metro suggestions") { stations.isNotEmpty() }
        assertTrue(stations.all { it.stationName.contains("Арб") })
        vm.mutableSelectedStations.value = listOf(stations.first())

        vm.firstName.value = "Анна"
        vm.lastName.value = "Петрова"
        // OnRegister(null, vm) is the suspend block that runs validation and then the save.
        MainScope().launch(block = OnRegister(null, vm))
        await("saved") { vm.navigationEvent.value != null }
        // content is the payload of the event that navigationEvent holds.
        assertEquals(CompleteProfileViewModel.NavigationTarget.LOGGED_AREA, vm.navigationEvent.value!!.content)
        assertEquals(false, vm.loading.value)
        // A successful save sends exactly one metric, the complete-profile key.
        assertEquals(listOf(ru.brametra.android.web.config.MetricKeys.REGISTER_COMPLETE_PROFILE.key), sent)
        // The returned token is stored.
        assertTrue(!context.getSharedPreferences("profile-test", Context.MODE_PRIVATE).getString("longToken", null).isNullOrEmpty())
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }

    @Test
    fun savingWithoutASessionTokenShowsTheError() {
        // With the session token removed, the save has to end with the general_error message.
        users.saveToken(null)
        vm.firstName.value = "Анна"
        vm.lastName.value = "Петрова"
        // Country and city are set from built objects so validation passes and the failure comes
        // from the save.
        vm.selectCountry(CountrySuggestionDto("Россия", "RU"))
        vm.selectCity(CitySuggestionDto("Москва", "524901", null, null, "RU"))
        MainScope().launch(block = OnRegister(null, vm))
        await("the error") { vm.errorEvent.value != null }
        assertEquals(context.getString(R.string.general_error), vm.errorEvent.value!!.content)
    }

    @Test
    fun validationShowsTheFirstFailingRule() {
        // Clears errorEvent, launches the save, idles the looper once and returns the error set in
        // that pass, or null.
        fun register(): String? {
            vm.errorEvent.value = null
            MainScope().launch(block = OnRegister(null, vm))
            shadowOf(Looper.getMainLooper()).idle()
            return vm.errorEvent.value?.content
        }
        // An empty first name is reported before any other rule.
        vm.firstName.value = ""
        assertEquals(context.getString(R.string.first_name_is_empty), register())
        // Spaces inside the names are checked before the country.
        vm.firstName.value = "Анна Мария"
        vm.lastName.value = "Петрова Иванова"
        assertEquals(context.getString(R.string.first_last_contains_spaces), register())
        vm.firstName.value = "Анна"
        vm.lastName.value = "Петрова"
        // Valid names without a selected country fail on the country; once a country is selected,
        // the failure moves to the city.
        assertEquals(context.getString(R.string.country_not_suggested), register())
        vm.selectCountry(CountrySuggestionDto("Россия", "RU"))
        assertEquals(context.getString(R.string.city_not_suggested), register())
    }
}
