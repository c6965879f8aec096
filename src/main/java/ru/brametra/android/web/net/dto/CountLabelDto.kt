package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Same keys as CountDto, but each value is text, not a number.
 */
data class CountLabelDto(
	@b_2("vacancies")
	val vacancies: String?,
	@b_2("offers")
	val offers: String?
)
