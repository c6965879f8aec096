package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Class used to send message service token to the server
 */
data class MessageServiceTokenRequest(
    @SerializedName("token")
    val messageServiceToken: String,

    @SerializedName("device_type")
    val deviceType: String? = null,

    @SerializedName("source")
    val source: String? = null
)
