package ru.brametra.android.web.net.dto

import p9.b_2

// табы для неполного профиля
data class UserInfoTabs(
    @b_2("base")
    val isBase: Boolean,
    @b_2("aboutMe")
    val isAboutMe: Boolean,
    @b_2("work")
    val isWork: Boolean
)
