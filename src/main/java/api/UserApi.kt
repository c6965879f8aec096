/*
 * Declares a suspending multipart POST that sends one form part to update the user, authorized by
 * header.
 */
package api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApi {
    @POST(
        "/api/user/update"
    )
    @Multipart
    suspend fun updateUser(
        @Header("Authorization") authorization: String,
        @Part body: MultipartBody.Part
    ): Response<Any>

}
