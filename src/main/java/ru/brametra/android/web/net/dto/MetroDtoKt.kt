/*
 * Turns a network metro DTO into the app's MetroEntity by copying all six fields across unchanged.
 */
@file:JvmName("MetroDtoKt")

package ru.brametra.android.web.net.dto

import app.vacancy.entity.MetroEntity

fun MetroDto.toEntity() = MetroEntity(
    id = id,
    stationName = stationName,
    stationLine = stationLine,
    stationLineId = stationLineId,
    stationColor = stationColor,
    stationCity = stationCity
)
