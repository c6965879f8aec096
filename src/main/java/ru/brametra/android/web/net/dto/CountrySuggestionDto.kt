/*
 * Has the same fields and the same JSON keys as CountryDto, as separate types.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CountrySuggestionDto(
	@SerializedName("country")
	val country: String,
	@SerializedName("country_iso_code")
	val countryIsoCode: String
)
