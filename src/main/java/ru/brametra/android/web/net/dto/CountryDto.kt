package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Both fields are declared non-nullable; the shape matches CountrySuggestionDto field for field.
 */
data class CountryDto(
    @b_2("country")
    val country: String,
    @b_2("country_iso_code")
    val countryIsoCode: String
)
