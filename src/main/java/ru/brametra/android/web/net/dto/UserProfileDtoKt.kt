/*
 * Maps the network profile DTO onto UserProfileEntity, passing the scalar fields through and
 * parsing the birth date string.
 */
@file:JvmName("UserProfileDtoKt")

package ru.brametra.android.web.net.dto

import app.config.AppConfig
import app.vacancy.entity.UserProfileEntity

/**
 * Arguments are positional, so their order must match UserProfileEntity's constructor.
 * workingTypeIds, city, countDto, workingDays, deviceTypes and metro are not passed.
 */
fun UserProfileDto.toEntity(): UserProfileEntity {
    return UserProfileEntity(
        id,
        firstName,
        patronymic,
        lastName,
        phoneNumber,
        email,
        avatar,
        resume,
        status,
        start,
        source,
        test,
        gender,
        experience,
        salaryMonthly,
        currency,
        hoursDaily,
        isVisible,
        rating,
        try {
            // A null birthDate stays null without parsing; otherwise AppConfig.dateFormat.value
            // parses it.
            birthDate?.let { AppConfig.dateFormat.value.parse(it) }
        } catch (e: Exception) {
            // A parse failure is only logged, so one bad date yields a null birth date instead of
            // failing the whole conversion.
            e.printStackTrace()
            null
        },
        workFormat,
        desiredPosition,
        isAutoOfferEnabled
    )
}
