package restore

/**
 * Every field has a default, so State() is the empty form; updates use copy.
 */
data class RestoreState(
    val selectedCountryCode: String? = null,
    val selectedCountryPhoneHint: String = "",
    @JvmField
    val countryCode: String = "",
    @JvmField
    val phoneWithoutCountryCode: String = "",
)
{
    /** The phone field's hint, as the binding names it. */
    @JvmField val phoneHint: String = selectedCountryPhoneHint
}
