package ru.brametra.android.web.net.dto

import p9.b_2

import ru.brametra.android.web.config.CodeVerificationType

/**
 * Leaving out code and type gives a null code and the SMS type string.
 */
data class RecoverPasswordCodeVerificationRequest(
    @b_2("username") val userName: String,
    @b_2("code") val code: String? = null,
    @b_2("type") val type: String = CodeVerificationType.SMS.serverTypeString
)
