/*
 * Uses the same vacancies and offers keys as CountDto, but reads both values as nullable strings.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class CountLabelDto(
	@SerializedName("vacancies")
	val vacancies: String?,
	@SerializedName("offers")
	val offers: String?
)
