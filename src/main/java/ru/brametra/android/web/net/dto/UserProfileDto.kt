/*
 * Describes the user profile JSON that Gson reads and writes. Each @SerializedName key fills one
 * constructor property, and the nullable types mark the keys the payload may omit or send as null.
 * The extension toEntity in UserProfileDtoKt turns an instance into UserProfileEntity.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Four JSON keys differ from their property names: "visible" fills isVisible, "country" fills
 * countDto, "work_format" fills workFormat and "birthdate" fills birthDate. Renaming a property
 * keeps the wire format, but editing a key string changes it. Being a data class, it gets value
 * equality and copy.
 */
data class UserProfileDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("patronymic")
    val patronymic: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("resume")
    val resume: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("start")
    val start: String?,
    @SerializedName("source")
    val source: String,
    @SerializedName("test")
    val test: Boolean,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("experience")
    val experience: Int,
    @SerializedName("salaryMonthly")
    val salaryMonthly: Float,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("hoursDaily")
    val hoursDaily: Int,
    @SerializedName("workingTypeIds")
    val workingTypeIds: List<Int>,
    @SerializedName("visible")
    val isVisible: Boolean,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("city")
    val city: CityDto?,
    @SerializedName("country")
    val countDto: CountDto?,
    @SerializedName("workingDays")
    val workingDays: List<Int>?,
    @SerializedName("deviceTypes")
    val deviceTypes: List<Int>?,
    @SerializedName("birthdate")
    val birthDate: String?,
    @SerializedName("work_format")
    val workFormat: Int,
    @SerializedName("desiredPosition")
    val desiredPosition: String?,
    @SerializedName("metro")
    val metro: List<MetroDto>,
    @SerializedName("autoOfferEnabled")
    val isAutoOfferEnabled: Boolean
)
