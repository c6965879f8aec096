/*
 * Declares one GET that resolves a hash query parameter to a DeepLinkDto, without an Authorization
 * header.
 */
package api

import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.DeepLinkDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface DeepLinkApi {

    @GET("api/link/get")
    suspend fun getDeepLink(@Query("hash") hash: String): Response<DataResponse<DeepLinkDto>>
}
