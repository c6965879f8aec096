package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * type is never null, but value may be null whatever success holds.
 */
data class RestorePasswordDto(
    @b_2("success") val success: Boolean,
    @b_2("type") val type: String,
    @b_2("value") val value: String?
)
