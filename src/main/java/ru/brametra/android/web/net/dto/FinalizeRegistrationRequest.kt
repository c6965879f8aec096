/*
 * Gson request body that completes registration with the user's name, city, country and device
 * data.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * middleName is sent as patronymic and deviceId as deviceName. Metro defaults to null, so callers
 * can leave it out.
 */
data class FinalizeRegistrationRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("patronymic")
    val middleName: String?,
    @SerializedName("city")
    val city: CitySuggestionDto,
    @SerializedName("country")
    val country: CountrySuggestionDto,
    @SerializedName("deviceName")
    val deviceId: String?,
    @SerializedName("metro")
    val metro: List<SuggestedMetroDto>? = null,
)
