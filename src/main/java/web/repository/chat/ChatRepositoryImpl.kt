/*
 * Implements the chat calls over ChatApi, attaching the stored token to each request. Both methods
 * follow the same path: read the token, send the request, then wrap the body's data in Success, or
 * return Error when the response is not successful. Exceptions thrown by the api call are not
 * caught and reach the caller.
 */
package web.repository.chat

import api.ChatApi
import app.auth.Result
import app.upload.UserRepository
import ru.brametra.android.web.net.dto.ChatMessageDto
import ru.brametra.android.web.net.dto.ChatMessageRequest
import ru.brametra.android.web.net.dto.ConversationDto
import ru.brametra.android.web.net.dto.ConversationRequest

class ChatRepositoryImpl (
    private val api: ChatApi,
    private val tokenStore: UserRepository
) : ChatRepository {
    override suspend fun createChatMessage(
        employerId: Long,
        conversationId: Long,
        text: String
    ): Result<ChatMessageDto?> {
        // A missing token becomes an empty string, so the request is still sent.
        val token = tokenStore.getToken().orEmpty()
        val response = api.createChatMessage(token, ChatMessageRequest(employerId, conversationId, text = text))

        return if (response.isSuccessful) {
            // Success can carry null when the body or its data is absent.
            Result.Success(response.body()?.data)
        } else {
            Result.Error("")
        }
    }

    override suspend fun createConversation(id: Long): Result<ConversationDto?> {
        val token = tokenStore.getToken().orEmpty()
        val response = api.createConversation(token, ConversationRequest(id))

        return if (response.isSuccessful) {
            // Same as above: Success can hold null when there is no body or data.
            Result.Success(response.body()?.data)
        } else {
            Result.Error("")
        }
    }
}
