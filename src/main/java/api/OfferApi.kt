/*
 * Declares suspending Retrofit POST calls that approve an interview or update an offer by id. Each
 * sends an Authorization header and returns the raw Response without a typed body.
 */
package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.brametra.android.web.net.dto.OfferRequest

interface OfferApi {
    @POST(
        "/api/interview/approve"
    )
    suspend fun approveInterview(
        @Header("Authorization") authorization: String,
        @Query("id") id: Long,
    ): Response<Any>
    @POST(
        "/api/offer/update"
    )
    suspend fun updateOffer(
        @Header("Authorization") authorization: String,
        @Query("id") id: Long,
        @Body body: OfferRequest
    ): Response<Any>

}
