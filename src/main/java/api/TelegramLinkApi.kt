/*
 * Declares one suspending Retrofit GET that fetches a Telegram link code for the authorized user,
 * wrapped in DataResponse.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LinkTelegramDto

interface TelegramLinkApi {
    @GET("api/user-notification-settings/telegram-code")
    suspend fun getTelegramCode(
        @Header("Authorization") authorization: String,
    ): Response<DataResponse<LinkTelegramDto>>
}
