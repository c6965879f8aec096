/*
 * Holds the vacancies and offers counts as nullable integers, so either key may be absent from the
 * JSON.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CountDto(
	@SerializedName("vacancies")
	val vacancies: Int?,
	@SerializedName("offers")
	val offers: Int?
)
