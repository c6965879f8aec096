/*
 * Request body for a vacancy id, in which fromMobilePush is 1 unless a caller passes another
 * value.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class ConversationRequest(
    @SerializedName("vacancyId")
    val vacancyId: Long,
    @SerializedName("fromMobilePush")
    val fromMobilePush: Int = 1,
)
