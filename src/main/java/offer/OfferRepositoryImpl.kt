/*
 * Sends each answer through OfferApi with the user's current token, then maps the Retrofit
 * response: a 2xx becomes Success with its body, which may be null, and anything else becomes
 * Error.
 */
package offer

import api.OfferApi
import app.auth.Result
import app.upload.UserRepository
import retrofit2.Response
import ru.brametra.android.web.net.dto.OfferRequest

class OfferRepositoryImpl(
    private val api: OfferApi,
    private val tokenStore: UserRepository
) : OfferRepository {

    override suspend fun acceptOffer(offerId: Long, vacancyId: Long): Result<Any?> =
        result(api.updateOffer(tokenStore.getToken().orEmpty(), offerId, OfferRequest(offerId, ACCEPTED, vacancyId)))

    override suspend fun acceptInterview(interviewId: Long): Result<Any?> =
        result(api.approveInterview(tokenStore.getToken().orEmpty(), interviewId))

    private fun result(response: Response<Any>): Result<Any?> =
        if (response.isSuccessful) Result.Success(response.body()) else Result.Error("")

    companion object {
        /** The offer status the server takes as the seeker's consent. */
        const val ACCEPTED = 1
    }
}
