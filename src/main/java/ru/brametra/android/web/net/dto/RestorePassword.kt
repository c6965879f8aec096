package ru.brametra.android.web.net.dto

import p9.b_2

import ru.brametra.android.web.config.CodeVerificationType

/**
 * type defaults to the same SMS string as RecoverPasswordCodeVerificationRequest uses.
 */
data class RestorePassword(
    @b_2("username") val userName: String,
    @b_2("type") val type: String = CodeVerificationType.SMS.serverTypeString
)
