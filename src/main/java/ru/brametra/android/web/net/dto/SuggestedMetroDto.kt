/*
 * Holds one suggested metro station from JSON, with its line name, line id and color all kept as
 * strings.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class SuggestedMetroDto (
    @SerializedName("stationName")
    val stationName: String,
    @SerializedName("stationLine")
    val stationLine: String,
    @SerializedName("stationLineId")
    val stationLineId: String,
    @SerializedName("stationColor")
    val stationColor: String
)
