package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * start and onboarding are untyped, so their contents are not checked here.
 */
data class UserDto(
    @b_2("id")
    val id: Long,
    @b_2("status")
    val status: Int,
    @b_2("start")
    val start: Any?,
    @b_2("token")
    val token: String,
    @b_2("expired_at")
    val expiredAt: String,
    // табы для неполного профиля
    @b_2("userInfoTabs")
    val userInfoTabs: UserInfoTabs,
    @b_2("isFullUserInfo")
    val isFullUserInfo: Boolean,
    @b_2("onboarding")
    val onboarding: List<Any>?,
    @b_2("errors")
    val errors: List<ErrorDto>?
)
