package restore

/**
 * Every field has a default, so State() is the empty form; updates use copy.
 */
data class State(
    val selectedCountryCode: String? = null,
    val selectedCountryPhoneHint: String = "",
    val countryCode: String = "",
    val phoneWithoutCountryCode: String = "",
)
