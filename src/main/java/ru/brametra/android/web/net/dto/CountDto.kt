package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Both counts are nullable, so an absent count stays null rather than 0.
 */
data class CountDto(
	@b_2("vacancies")
	val vacancies: Int?,
	@b_2("offers")
	val offers: Int?
)
