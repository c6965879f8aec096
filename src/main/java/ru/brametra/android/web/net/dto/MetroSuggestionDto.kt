/*
 * Wraps suggested metro stations, and hasMetro is nullable, so the JSON may leave it out or null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class MetroSuggestionDto(
    @SerializedName("hasMetro")
    val hasMetro: Boolean?,
    @SerializedName("metro")
    val metro: List<SuggestedMetroDto>
)
