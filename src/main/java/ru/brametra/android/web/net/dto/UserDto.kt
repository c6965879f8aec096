/*
 * Holds a user reply with id, status, a token and its expiry as a raw string, profile tab flags,
 * and nullable onboarding and error lists.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Because start is typed Any?, Gson keeps whatever JSON shape arrives there as generic objects.
 */
data class UserDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("start")
    val start: Any?,
    @SerializedName("token")
    val token: String,
    @SerializedName("expired_at")
    val expiredAt: String,
    // табы для неполного профиля
    @SerializedName("userInfoTabs")
    val userInfoTabs: UserInfoTabs,
    @SerializedName("isFullUserInfo")
    val isFullUserInfo: Boolean,
    @SerializedName("onboarding")
    val onboarding: List<Any>?,
    @SerializedName("errors")
    val errors: List<ErrorDto>?
)
