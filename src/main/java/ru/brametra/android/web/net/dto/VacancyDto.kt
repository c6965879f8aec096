/*
 * Holds one vacancy parsed from JSON by Gson, with each property bound to its key through
 * @SerializedName. A few keys differ from the property names, such as html_text, is_remote and
 * metro. The toEntity extension turns it into a VacancyEntity, with the caller supplying the
 * employer id, the working-days and language labels and the count values in place of the nested
 * lists and objects.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

/**
 * Readers must null-check the nullable properties, such as htmlText, metros, employer and offer.
 * If a key is absent, Gson leaves primitive fields such as salaryMonthly at zero and isRemote at
 * false rather than failing.
 */
data class VacancyDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("html_text")
    val htmlText: String?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("salaryMonthly")
    val salaryMonthly: Float,
    @SerializedName("hoursDaily")
    val hoursDaily: Int,
    @SerializedName("salaryMonthlyLabel")
    val salaryMonthlyLabel: String,
    @SerializedName("salaryMonthlyUserLabel")
    val salaryMonthlyUserLabel: String,
    @SerializedName("hoursLabel")
    val hoursLabel: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("months")
    val months: Int,
    @SerializedName("experience")
    val experience: Int,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("blocked")
    val blocked: Boolean,
    @SerializedName("approved")
    val approved: Boolean,
    @SerializedName("is_remote")
    val isRemote: Boolean,
    @SerializedName("metro")
    val metros: List<MetroDto>?,
    @SerializedName("workplaceAddress")
    val workplaceAddress: String?,
    @SerializedName("workingDays")
    val workingDays: List<Int>?,
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("employer")
    val employer: EmployerDto?,
    @SerializedName("count")
    val count: CountDto?,
    @SerializedName("countLabel")
    val countLabel: CountLabelDto?,
    @SerializedName("isFavorite")
    val isFavorite: Boolean,
    @SerializedName("offer")
    val offer: String?,
)
