package app.register.email

/**
 * Immutable. EmailViewModel replaces it through copy, so the defaults describe an untouched
 * screen.
 */
data class EmailState(
    val accepted: Boolean = true,
    val email: String = "",
    val emailErrorActive: Boolean = false,
    val emailFieldMessage: String = "",
    val inProgress: Boolean = false
)
