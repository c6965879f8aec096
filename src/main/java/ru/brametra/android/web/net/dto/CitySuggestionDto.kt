/*
 * Gson model of a city suggestion; unlike CityDto, geoname id is a string, all fields except city
 * may be null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CitySuggestionDto(
    @SerializedName("city") val city: String,
    @SerializedName("geoname_id") val geoNameId: String?,
    @SerializedName("city_kladr_id") val cityKladrId: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country_iso_code") val countryIsoCode: String?
)
