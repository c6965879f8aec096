package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Line id and color are kept as plain strings, not parsed.
 */
data class SuggestedMetroDto (
    @b_2("stationName")
    val stationName: String,
    @b_2("stationLine")
    val stationLine: String,
    @b_2("stationLineId")
    val stationLineId: String,
    @b_2("stationColor")
    val stationColor: String
)
