/*
 * Gson model with non-null bot, code and url strings used for Telegram linking.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class LinkTelegramDto(
    @SerializedName("bot")
    val bot: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("url")
    val url: String,
)
