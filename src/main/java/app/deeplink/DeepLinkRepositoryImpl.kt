/*
 * Fetches a deep link from the API inside a cold flow, emitting Empty first, then Success with the
 * link or Error when the response is unsuccessful.
 */
package app.deeplink

import api.DeepLinkApi
import app.auth.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeepLinkRepositoryImpl(private val api: DeepLinkApi): DeepLinkRepository {

    override fun getDeepLinkByHash(hash: String): Flow<Result<String>> = flow {
        emit(Result.Empty)
        val response = api.getDeepLink(hash)
        if(response.isSuccessful){
            // A successful response whose body holds no deep link emits nothing after Empty.
            response.body()?.data?.deepLink?.let {
                emit(Result.Success(it))
            }
        }else{
            emit(Result.Error(""))
        }
    }
}
