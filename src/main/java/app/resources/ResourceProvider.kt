/*
 * Declares the source of the Telegram bot link as a flow of results.
 */
package app.resources

import app.auth.Result
import kotlinx.coroutines.flow.Flow

interface ResourceProvider {
    /** Emits Empty, then Success(url of the Telegram bot link) or Error. */
    fun telegramLinkFlow(): Flow<Result<String>>
}
