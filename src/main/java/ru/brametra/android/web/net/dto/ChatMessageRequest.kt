/*
 * Gson request body for sending a chat message; type defaults to "text" when omitted.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ChatMessageRequest(
    @SerializedName("employerId") val employerId: Long,
    @SerializedName("conversation_id") val conversationId: Long,
    @SerializedName("type") val type: String = "text",
    @SerializedName("text") val text: String
)
