/*
 * Pairs a country name with its ISO code, and both are mapped from snake_case JSON keys.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("country")
    val country: String,
    @SerializedName("country_iso_code")
    val countryIsoCode: String
)
