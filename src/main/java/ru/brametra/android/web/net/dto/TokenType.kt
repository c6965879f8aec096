/*
 * Maps each token kind to the string the server expects.
 */
package ru.brametra.android.web.net.dto

enum class TokenType(val serverType: String) {
    AuthToken("authToken"),
    DeviceToken("deviceToken")
}
