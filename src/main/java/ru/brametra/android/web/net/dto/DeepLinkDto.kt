package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * deepLink is nullable, so a response may carry no link.
 */
data class DeepLinkDto(
	@b_2("deepLink")
	val deepLink: String?
)
