/*
 * Converts an EmployerDto into an EmployerEntity, passing fields by position in declaration order
 * and leaving out lastReviews.
 */
@file:JvmName("EmployerDtoKt")

package ru.brametra.android.web.net.dto

import app.vacancy.entity.EmployerEntity

fun EmployerDto.toEntity(): EmployerEntity {
    return EmployerEntity(
        this.id,
        this.name,
        this.logo,
        this.rating,
        this.isApproved
    )
}
