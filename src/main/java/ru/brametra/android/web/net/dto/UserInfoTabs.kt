package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

// табы для неполного профиля
data class UserInfoTabs(
    @SerializedName("base")
    val isBase: Boolean,
    @SerializedName("aboutMe")
    val isAboutMe: Boolean,
    @SerializedName("work")
    val isWork: Boolean
)
