package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Same fields as CountryDto, yet a distinct type, so the two need explicit mapping.
 */
data class CountrySuggestionDto(
	@b_2("country")
	val country: String,
	@b_2("country_iso_code")
	val countryIsoCode: String
)
