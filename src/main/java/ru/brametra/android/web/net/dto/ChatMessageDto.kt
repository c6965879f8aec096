/*
 * Gson model for a chat message, of which only the id is read.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ChatMessageDto(
    @SerializedName("id") val id: Long
)
