package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * scenario is "without_password" unless passed. Both password and deviceId may be null.
 */
data class RegistrationRequest(
    @b_2("email") val email: String,
    @b_2("phoneNumber") val phoneNumber: String,
    @b_2("newPassword") val password: String?,
    @b_2("deviceName") val deviceId: String?,
    @b_2("scenario") val scenario: String = "without_password"
)
