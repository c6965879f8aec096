/*
 * Generic envelope that holds a success flag and a data payload whose type T is chosen by the
 * caller.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("data")
	val data: T,
)
