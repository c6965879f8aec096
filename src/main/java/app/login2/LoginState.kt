package app.login2

import app.support.Event

data class LoginState(
    @JvmField
    val inProgress: Boolean,
    val messageEvent: Event<String>,
    val isShowLoginFields: Boolean,
    val isLoginWithPassword: Boolean,
    @JvmField
    val loginWithPasswordLabel: String,
    @JvmField
    val version:String
){
    // The two flags under the field names the data binding reads.
    @JvmField
    val showLoginFields = isShowLoginFields
    @JvmField
    val loginWithPassword = isLoginWithPassword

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

    companion object {
        /**
         * copy as the data binding calls it: a set bit of the mask keeps the old value (1 inProgress,
         * 2 messageEvent, 8 isLoginWithPassword, 16 loginWithPasswordLabel); the other two always stay.
         */
        @JvmStatic
        fun copy(
            state: LoginState, inProgress: Boolean, messageEvent: Event<String>?, isLoginWithPassword: Boolean,
            loginWithPasswordLabel: String?, mask: Int
        ) = state.copy(
            inProgress = if (mask and 1 != 0) state.inProgress else inProgress,
            messageEvent = if (mask and 2 != 0) state.messageEvent else messageEvent!!,
            isLoginWithPassword = if (mask and 8 != 0) state.isLoginWithPassword else isLoginWithPassword,
            loginWithPasswordLabel = if (mask and 16 != 0) state.loginWithPasswordLabel else loginWithPasswordLabel!!,
        )
    }
}
