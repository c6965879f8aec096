/*
 * Suspend chat calls returning Result: posting a message into a conversation, and creating a
 * conversation by id.
 */
package web.repository.chat

import app.auth.Result
import ru.brametra.android.web.net.dto.ChatMessageDto
import ru.brametra.android.web.net.dto.ConversationDto

interface ChatRepository {
    suspend fun createChatMessage(
        employerId: Long,
        conversationId: Long,
        text: String
    ): Result<ChatMessageDto?>
    suspend fun createConversation(id: Long): Result<ConversationDto?>
}
