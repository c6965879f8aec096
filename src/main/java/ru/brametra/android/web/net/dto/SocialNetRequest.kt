package ru.brametra.android.web.net.dto

import p9.b_2

/**
 * deviceId goes out under the key deviceName; clientId defaults to google.
 */
data class SocialNetRequest(
    @b_2("token")
    val token: String? = null,
    @b_2("idToken")
    val idToken: String? = null,
    @b_2("clientId")
    val clientId: String = "google",
    @b_2("deviceName")
    val deviceId: String?
)
