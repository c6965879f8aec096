/*
 * Wraps one deepLink string from the JSON, and that string may be null.
 */
package ru.brametra.android.web.net.dto

import com.google.gson.annotations.SerializedName

data class DeepLinkDto(
	@SerializedName("deepLink")
	val deepLink: String?
)
