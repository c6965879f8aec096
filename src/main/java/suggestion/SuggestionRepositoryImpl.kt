/*
 * Implements the lookups as cold flows: each collection makes one api call with the user's token,
 * unwraps the answer through data(), and emits it. Nothing is cached, so every collector makes its
 * own request.
 */
package suggestion

import api.DadataApi
import app.resources.StringResources
import app.upload.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.MetroSuggestionDto

class SuggestionRepositoryImpl(
    private val userRepository: UserRepository,
    private val api: DadataApi,
    private val resources: StringResources
) : SuggestionRepository {

    override fun countrySuggestions(query: String): Flow<List<CountrySuggestionDto>> = flow {
        emit(data(api.suggestCountry(token(), query)))
    }

    /** Cities of any size within the chosen country, at most ten. */
    override fun citySuggestions(query: String, country: String?): Flow<List<CitySuggestionDto>> = flow {
        // A null country is sent as an empty string instead of being left out.
        emit(data(api.suggestCity(token(), query, "city", "city", country.orEmpty(), 10)))
    }

    override fun metroSuggestions(query: String, city: String): Flow<List<MetroSuggestionDto>> = flow {
        // The metro endpoint's data is a single item, wrapped in a one-element list to match the
        // declared list type.
        emit(listOf(data(api.suggestMetro(token(), query, city))))
    }

    /**
     * A missing token is sent as an empty string, so the request is still made.
     */
    private fun token() = userRepository.getToken().orEmpty()

    /**
     * Returns body.data only if the status is successful and both body and data are non-null.
     * Otherwise it throws IllegalStateException with the general server-error text, which ends the
     * flow with that error. A 500 answer and a 200 answer whose data is null both throw.
     */
    private fun <T> data(response: Response<DataResponse<T>>): T =
        response.body()?.takeIf { response.isSuccessful }?.data
            ?: throw IllegalStateException(resources.getString(R.string.server_general_error))
}
