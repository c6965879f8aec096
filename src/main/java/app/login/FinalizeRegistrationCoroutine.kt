package app.login

import app.auth.Result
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
    collector: FlowCollector<Result<Nothing?>>
) {
    collector.emit(Result.Loading)
    // Exceptions from token lookup, the request or parsing all end up as the general error message
    // below.
    try {
        val fcmToken = localDataSource.fetchFcmToken() ?: return
        val deviceInfo = getDeviceInfo()
        // Only the city name and geoNameId are forwarded; the city's other three fields are sent
        // as null.
        val response = authService.finalizeRegistration(
            token = fcmToken,
            finalizeRegistrationRequest = FinalizeRegistrationRequest(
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
                deviceId = deviceInfo,
                metro = suggestedMetro
            )
        )
        // On a failed status, the parsed field errors are joined into one message. Without a body,
        // nothing is emitted.
        if (!response.isSuccessful) {
            response.errorBody()?.let {dto ->
                val mappedErrors = parseErrors(dto) ?: return
                collector.emit(Result.Error(mappedErrors.list().joinMessages()))
            }
            return
        }
        // A successful status with no body emits nothing after Loading.
        val bData = response.body() ?: return
        if (bData.success) {
            // The token is stored only if present and deviceInfo is not blank, but Success is
            // emitted either way.
            bData.data.token?.let { token ->
                if (deviceInfo.isNotBlank()) {
                    localDataSource.updatePhone(token)
                }
            }
            collector.emit(Result.Success(null))
        } else {
            val defaultErrorMessage = contextProvider.getString(R.string.server_general_error)
            collector.emit(Result.Error(defaultErrorMessage))
        }
    } catch (generalException: Exception) {
        generalException.printStackTrace()
        val generalErrorMessage = contextProvider.getString(R.string.general_error)
        collector.emit(Result.Error(generalErrorMessage))
    }
}
