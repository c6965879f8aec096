/*
 * Contract for looking up a deep link by its hash as a stream of results.
 */
package app.deeplink

import app.auth.Result
import kotlinx.coroutines.flow.Flow

interface DeepLinkRepository {
    fun getDeepLinkByHash(hash: String): Flow<Result<String>>
}
