/*
 * Declares three lookups that take the typed query. City lookups can be narrowed by an optional
 * country, and metro lookups need a city.
 */
package suggestion

import kotlinx.coroutines.flow.Flow
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.MetroSuggestionDto

/**
 * Country, city and metro suggestions for the complete-profile form. Each flow emits the server's list once, or
 * fails with the server's message.
 */
interface SuggestionRepository {
    fun countrySuggestions(query: String): Flow<List<CountrySuggestionDto>>

    /**
     * A null country is allowed; the implementation sends it as an empty string.
     */
    fun citySuggestions(query: String, country: String?): Flow<List<CitySuggestionDto>>

    fun metroSuggestions(query: String, city: String): Flow<List<MetroSuggestionDto>>
}
