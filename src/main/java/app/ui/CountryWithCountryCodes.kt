/*
 * Immutable value with four Int fields and a phoneFormat string.
 */
package app.ui

data class CountryWithCountryCodes(
    val imageId: Int,
    val imageControl: Int,
    val countryName:Int,
    val countryCode: Int,
    val phoneFormat: String
)
