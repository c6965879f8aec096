package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * Every field is nullable, so partial error bodies still map.
 */
data class SingleErrorDto(
    @b_2("name")
    val name: String?,
    @b_2("message")
    val message: String?,
    @b_2("code")
    val code: Int?,
    @b_2("status")
    val status: Int?,
    @b_2("type")
    val type: String?
)
