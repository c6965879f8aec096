/*
 * Gson model of a resolved city, with every field non-nullable, including geoname id.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CityDto(
    @SerializedName("city") val city: String,
    @SerializedName("geoname_id") val geoNameId: Int,
    @SerializedName("city_kladr_id") val cityKladrId: String,
    @SerializedName("postal_code") val postalCode: String
)
