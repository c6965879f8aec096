/*
 * Fetches the Telegram link with the user's bearer token as a cold flow. It emits Empty first,
 * then Success with the URL or Error.
 */
package auth

import api.TelegramLinkApi
import app.auth.Result
import app.resources.ResourceProvider
import app.upload.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TelegramLinkRepository(
    private val api: TelegramLinkApi,
    private val userRepository: UserRepository,
) : ResourceProvider {

    override fun telegramLinkFlow(): Flow<Result<String>> = flow {
        emit(Result.Empty)
        // Any exception thrown by the request is not caught here and reaches the collector.
        val response = api.getTelegramCode(userRepository.getBearerToken().orEmpty())
        if (response.isSuccessful) {
            // A successful response without a body, data or url emits nothing after Empty.
            response.body()?.data?.url?.let { emit(Result.Success(it)) }
        } else {
            emit(Result.Error(""))
        }
    }
}
