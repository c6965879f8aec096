package app.register.email

/**
 * Immutable. EmailViewModel replaces it through copy, so the defaults describe an untouched
 * screen.
 */
data class EmailState(
    @JvmField
    val accepted: Boolean = true,
    @JvmField
    val email: String = "",
    @JvmField
    val emailErrorActive: Boolean = false,
    @JvmField
    val emailFieldMessage: String = "",
    @JvmField
    val inProgress: Boolean = false
) {
    companion object {
        /**
         * The binding's (compiled Java) form of copy: a set bit of mask keeps the current value of
         * that field (bit 0 accepted, 1 email, 2 emailErrorActive, 3 emailFieldMessage, 4 inProgress).
         */
        @JvmStatic
        fun `copy$default`(
            state: EmailState, accepted: Boolean, email: String?, emailErrorActive: Boolean,
            emailFieldMessage: String?, inProgress: Boolean, mask: Int,
        ) = EmailState(
            if (mask and 1 != 0) state.accepted else accepted,
            if (mask and 2 != 0) state.email else email.orEmpty(),
            if (mask and 4 != 0) state.emailErrorActive else emailErrorActive,
            if (mask and 8 != 0) state.emailFieldMessage else emailFieldMessage.orEmpty(),
            if (mask and 16 != 0) state.inProgress else inProgress,
        )
    }
}
