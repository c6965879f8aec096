/*
 * Declares two authorized Retrofit POST calls that create a chat conversation and a chat message,
 * each reply wrapped in DataResponse.
 */
package api

import ru.brametra.android.web.net.dto.ChatMessageDto
import ru.brametra.android.web.net.dto.ChatMessageRequest
import ru.brametra.android.web.net.dto.ConversationDto
import ru.brametra.android.web.net.dto.ConversationRequest
import ru.brametra.android.web.net.dto.DataResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChatApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL.
     */
    @POST("/api/chat-conversation/create")
    suspend fun createConversation(
        @Header("Authorization") token: String,
        @Body subscriptionRequest: ConversationRequest,
    ): Response<DataResponse<ConversationDto>>

    @POST("/api/chat-message/create")
    suspend fun createChatMessage(
        @Header("Authorization") token: String,
        @Body request: ChatMessageRequest,
    ): Response<DataResponse<ChatMessageDto>>
}
