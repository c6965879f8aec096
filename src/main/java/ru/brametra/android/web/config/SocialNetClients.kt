/*
 * Maps each social sign-in provider to its lowercase identifier string.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class SocialNetClients(
    val clientId: String
) {

    GOOGLE("google"),
    FACEBOOK("facebook"),
    YANDEX("yandex")
}
