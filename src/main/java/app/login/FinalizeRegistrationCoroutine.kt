/*
 * Sends the user's name, chosen city and country, metro suggestions and a device description to
 * finish registration, then stores the returned token and reports progress on the collector.
 * Loading is emitted first. A missing bearer token, a body flagged as not successful or any thrown
 * exception leads to an Error state, while success emits Success(null). The whole exchange sits in
 * one try block, so exceptions from the call are reported with the general error text.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.FinalizeRegistrationRequest
import ru.brametra.android.web.net.dto.SuggestedMetroDto

suspend fun LoginRepositoryImpl.finalizeRegistrationCoroutine(
    firstName: String,
    middleName: String,
    lastName: String,
    city: CitySuggestionDto,
    country: CountrySuggestionDto,
    suggestedMetro: List<SuggestedMetroDto>,
    collector: FlowCollector<UiState>
) {
    collector.emit(UiState.Loading)
    try {
        val fcmToken = localDataSource.getBearerToken()
            ?: return collector.emit(UiState.Error(contextProvider.getString(R.string.general_error)))
        val deviceInfo = getDeviceInfo()
        val response = authService.finalizeRegistration(
            FCMToken = fcmToken,
            request = FinalizeRegistrationRequest(
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                city = CitySuggestionDto(
                    city.city,
                    city.geoNameId,
                    null,
                    null,
                    null
                ),
                country = CountrySuggestionDto(
                    countryIsoCode = country.countryIsoCode,
                    country = country.country
                ),
                deviceName = deviceInfo,
                metro = suggestedMetro
            )
        )
        if (!response.isSuccessful) {
            response.errorBody()?.let {dto ->
                val mappedErrors = parseErrors(dto) ?: return
                // Unlike the code screens, the parsed errors go through joinWithLineSeparator
                // instead of mapErrors before they are emitted.
                collector.emit(UiState.Error(joinWithLineSeparator(mappedErrors)))
            }
            return
        }
        val bData = response.body() ?: return
        if (bData.success) {
            // The token is saved only when the response carries one and the device description is
            // not blank.
            bData.data.token?.let { token ->
                if (deviceInfo.isNotBlank()) {
                    localDataSource.saveLongToken(token)
                }
            }
            collector.emit(UiState.Success(null))
        } else {
            val defaultErrorMessage = contextProvider.getString(R.string.server_general_error)
            collector.emit(UiState.Error(defaultErrorMessage))
        }
    } catch (generalException: Exception) {
        generalException.printStackTrace()
        val generalErrorMessage = contextProvider.getString(R.string.general_error)
        collector.emit(UiState.Error(generalErrorMessage))
    }
}
