package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Generic wrapper pairing the success flag with a payload of type T.
 */
data class DataResponse<T>(
	@b_2("success")
	val success: Boolean,
	@b_2("data")
	val data: T,
)
