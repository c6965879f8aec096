/*
 * Holds one metro station as Gson reads it from JSON, with its name, line, colour and city as
 * strings.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing JSON key can leave a non-null Kotlin field null at
 * runtime.
 */
data class MetroDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("stationName")
    val stationName: String,
    @SerializedName("stationLine")
    val stationLine: String,
    @SerializedName("stationLineId")
    val stationLineId: String,
    @SerializedName("stationColor")
    val stationColor: String,
    @SerializedName("stationCity")
    val stationCity: String,
)
