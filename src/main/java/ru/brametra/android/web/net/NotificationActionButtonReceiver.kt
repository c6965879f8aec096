package ru.brametra.android.web.net

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import api.BaseReceiver
import app.auth.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import offer.OfferRepository
import ru.brametra.android.web.net.dto.ChatMessageDto
import ru.brametra.android.web.net.dto.ConversationDto
import kotlinx.coroutines.Dispatchers
import web.repository.chat.ChatRepository

/*
* hh_unread_employer_chat_message - Непрочитанное сообщение от работодателя
*
* hh_offer_employer_new - Новое предложение от работодателя
* hh_offer_employer_new_accept - соискатель принял предложение
* hh_offer_employer_new_message - соискатель жмёт ответить и пишет сообщение
*
* hh_offer_employer_rejected - Работодатель отклонил отклик
* hh_offer_employer_rejected_message - соискатель жмёт ответить и пишет сообщение
*
* hh_offer_employer_contract - Отправлен контракт
* hh_offer_employer_contract_message - соискатель жмёт ответить и пишет сообщение
*
* hh_offer_employer_finish - Предложение завершено
* hh_offer_employer_finish_message - соискатель жмёт ответить и пишет сообщение
*
* interview_invite - Приглашение на собеседование
* interview_invite_accept - принять собеседование
* interview_invite_message - соискатель жмёт ответить и пишет сообщение
* */
class NotificationActionButtonReceiver : BaseReceiver() {

    @Inject
    lateinit var offerRepository: OfferRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    private val tag by lazy { NotificationActionButtonReceiver::class.simpleName }

    // Отправляет текст ответа из уведомления в чат; если диалога нет, создаёт его по вакансии
    private suspend fun handleReplyAction(intent: Intent) {
        val bundle: Bundle = intent.extras ?: return
        val deepLink = bundle.getString("deepLink")
        val uri = Uri.parse("https://api.jobsite.example//?$deepLink")
        // Missing remote input becomes an empty string, which later stops the reply from being
        // sent.
        val input = RemoteInput.getResultsFromIntent(intent)?.getCharSequence("fms_action_reply_key")?.toString().orEmpty()

        // employer_id takes priority over secondId. A non-numeric value makes toLong throw.
        val employerId = uri.getQueryParameter("employer_id")?.toLong() ?: uri.getQueryParameter("secondId")?.toLong()
        val vacancyId = uri.getQueryParameter("vacancy_id")?.toLong()
        var conversation_id = uri.getQueryParameter("conversation_id")?.toLong()
        var offerId = uri.getQueryParameter("id")?.toLong()

        // Order matters: an existing conversation_id wins, then one created for the vacancy, and
        // only then is the offer id used as the conversation id.
        if (conversation_id == null && vacancyId != null) conversation_id = createConversation(vacancyId)
        if (conversation_id == null) {
            conversation_id = offerId
        }

        // Nothing is sent when the reply text is empty or either id is missing. The returned
        // message id is not used.
        if (conversation_id != null && employerId != null && input.isNotEmpty())
            createChatMessage(employerId, conversation_id, input)
    }

    private suspend fun createChatMessage(employerId: Long, conversationId: Long, input: String): Long? {
        val res = chatRepository.createChatMessage(employerId, conversationId, input)
        // Any non-success result gives null, so callers cannot tell failure reasons apart.
        return if (res is Result.Success) (res.payload as ChatMessageDto).id else null
    }

    private suspend fun createConversation(vacancyId: Long): Long? {
        val res = chatRepository.createConversation(vacancyId)
        return if (res is Result.Success) (res.payload as ConversationDto).id else null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null || context == null) return

        val bundle = intent.extras ?: return
        val deepLink = bundle.getString("deepLink")

        // The deep link is a bare query string, so it is appended to a fixed base URI only to let
        // getQueryParameter read its keys. A missing deep link yields none of the expected
        // parameters.
        val uri = Uri.parse("https://api.jobsite.example//?$deepLink")
        val id: Int = bundle.getInt("fms_action_request_code")
        val channel = uri.getQueryParameter("channel")
        val action = bundle.getString("fms_action")
        // Channels and actions not listed here launch nothing.
        when (channel) {
            "hh_unread_employer_chat_message" ->
                CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }
            "hh_offer_employer_new" -> {
                when (action) {
                    "hh_offer_employer_new_message" ->
                        CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }
                    "hh_offer_employer_new_accept" -> CoroutineScope(Dispatchers.IO).launch {
                        // Accepting needs both the offer id and vacancy_id; otherwise no request
                        // is made.
                        val offer_id = uri.getQueryParameter("id")?.toLong()
                        val vacancyId = uri.getQueryParameter("vacancy_id")?.toLong()
                        if (offer_id != null && vacancyId != null) {
                            offerRepository.acceptOffer(offer_id, vacancyId)
                        }
                    }
                }
            }
            "hh_offer_employer_rejected" -> {
                when (action) {
                    "hh_offer_employer_rejected_message" ->
                        CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }
                }
            }
            "hh_offer_employer_contract" -> {
                when (action) {
                    "hh_offer_employer_contract_message" ->
                        CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }
                }
            }
            "hh_offer_employer_finish" -> {
                when (action) {
                    "hh_offer_employer_finish_message" ->
                        CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }
                }
            }
            "interview_invite" -> {
                when (action) {
                    "interview_invite_message" ->
                        CoroutineScope(Dispatchers.IO).launch { handleReplyAction(intent) }

                    "interview_invite_accept" -> CoroutineScope(Dispatchers.IO).launch {
                        val interviewId = uri.getQueryParameter("interview_id")
                        interviewId?.let { offerRepository.acceptInterview(it.toLong()) }
                    }
                }
            }
        }

        // This runs for every channel and action, including unknown ones, right after the
        // coroutines are launched. The notification is therefore removed without waiting for the
        // request to finish. A missing request code gives 0.
        NotificationManagerCompat.from(context).cancel(id)
    }
}
