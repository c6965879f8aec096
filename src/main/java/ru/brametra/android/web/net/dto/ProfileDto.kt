package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Only the names, phone, email, city, country and userStatus are non-null. Every other field may
 * be null. rating, paymentInWeek and workHoursCount are strings, not numbers.
 */
data class ProfileDto(
    @b_2("firstName") val firstName: String,
    @b_2("patronymic") val middleName: String?,
    @b_2("lastName") val lastName: String,
    @b_2("phoneNumber") val phoneNumber: String,
    @b_2("email") val email: String,
    @b_2("avatar") val avatar: String?,
    @b_2("resume") val resume: String?,
    @b_2("telemarketingExperience") val telemarketingExperience: String?,
    @b_2("paymentInWeek") val paymentInWeek: String?,
    @b_2("workHoursCount") val workHoursCount: String?,
    @b_2("typeOfWork") val typeOfWork: String?,
    @b_2("isVisibleMe") val isVisibleMe: Boolean?,
    @b_2("rating") val rating: String?,
    @b_2("city") val city: String,
    @b_2("country") val country: String,
    @b_2("languages") val languages: List<String>?,
    @b_2("workDays") val workDays: String?,
    @b_2("userStatus") val userStatus: Int,
    @b_2("token") val token: String?
)
