/*
 * Gives this area short names for types declared elsewhere, and exposes the view model's country
 * and city selections as read-write properties.
 */
package app.profile

import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto

/** The names this area uses for things that stand elsewhere. */
typealias SuggestionRepository = suggestion.SuggestionRepository
typealias MetroSuggestionDto = ru.brametra.android.web.net.dto.MetroSuggestionDto
/**
 * Visible only inside this module.
 */
internal typealias SuggestionMetroAdapter = MetroSuggestionAdapter

/** The picked country and city as the files beside the view model read and clear them. */
var CompleteProfileViewModel.selectedCountry: CountrySuggestionDto?
    get() = countrySelection
    set(value) { countrySelection = value }

/**
 * Assigning null clears the stored city.
 */
var CompleteProfileViewModel.selectedCity: CitySuggestionDto?
    get() = citySelection
    set(value) { citySelection = value }
