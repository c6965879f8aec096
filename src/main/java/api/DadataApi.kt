/*
 * Declares authorized Retrofit GET calls under api/dadata that return country suggestions, city
 * suggestions limited by bounds and country, and metro suggestions within a city.
 */
package api

import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.MetroSuggestionDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DadataApi {

    @GET("api/dadata/suggest-country")
    suspend fun suggestCountry(
        @Header("Authorization") token: String,
        @Query("query") query: String,
    ): Response<DataResponse<List<CountrySuggestionDto>>>

    /**
     * Every parameter is non-null, so each query key, the bracketed ones included, is always sent;
     * count goes out as decimal text.
     */
    @GET("api/dadata/suggest-city")
    suspend fun suggestCity(
        @Header("Authorization") token: String,
        @Query("query") query: String,
        @Query("from_bound[value]") fromBoundValue: String,
        @Query("to_bound[value]") toBoundValue: String,
        @Query("locations[country]") locationsCountry: String,
        @Query("count") count: Int,
    ): Response<DataResponse<List<CitySuggestionDto>>>

    /**
     * Returns a single MetroSuggestionDto, not a List as the country and city calls do.
     */
    @GET("api/dadata/suggest-metro")
    suspend fun suggestMetro(
        @Header("Authorization") token: String,
        @Query("query") query: String,
        @Query("city") city: String,
    ): Response<DataResponse<MetroSuggestionDto>>

}
