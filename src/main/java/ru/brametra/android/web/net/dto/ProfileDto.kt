/*
 * Holds a user profile as exchanged in JSON through Gson, with each property bound to its JSON key
 * by @SerializedName.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Only middleName takes a JSON key unlike its own name: it maps to "patronymic". Rating,
 * paymentInWeek, workHoursCount and workDays are typed as strings rather than numbers, and
 * userStatus is a plain Int.
 */
data class ProfileDto(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("patronymic") val middleName: String?,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("email") val email: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("resume") val resume: String?,
    @SerializedName("telemarketingExperience") val telemarketingExperience: String?,
    @SerializedName("paymentInWeek") val paymentInWeek: String?,
    @SerializedName("workHoursCount") val workHoursCount: String?,
    @SerializedName("typeOfWork") val typeOfWork: String?,
    @SerializedName("isVisibleMe") val isVisibleMe: Boolean?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("languages") val languages: List<String>?,
    @SerializedName("workDays") val workDays: String?,
    @SerializedName("userStatus") val userStatus: Int,
    @SerializedName("token") val token: String?
)
