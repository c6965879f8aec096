package app.login2

import app.support.Event

data class LoginState(
    val inProgress: Boolean,
    val messageEvent: Event<String>,
    val isShowLoginFields: Boolean,
    val isLoginWithPassword: Boolean,
    val loginWithPasswordLabel: String,
    val version:String
){
    /**
     * This gives the initial state: idle, login fields shown, an empty message event, and version
     * "1.0.572P".
     */
    constructor(): this(
        inProgress = false,
        messageEvent = Event(""),
        isShowLoginFields = true,
        isLoginWithPassword = false,
        loginWithPasswordLabel = "",
        version = "1.0.572" + "P"
    )
}
