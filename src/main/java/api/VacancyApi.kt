/*
 * Declares a suspending Retrofit GET for the main vacancy list, with the expand value chosen by
 * the caller.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.VacancyDto

interface VacancyApi {
    @GET(
        "api/vacancy/main"
    )
    suspend fun getMainVacancies(
        @Query("expand") expand: String
    ): Response<DataResponse<List<VacancyDto>>>
}
