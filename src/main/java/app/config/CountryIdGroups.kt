/*
 * Splits the ids zero to five into three consecutive pairs.
 */
package app.config

object CountryIdGroups {
    val firstIdPair = listOf(0, 1)
    val secondIdPair = listOf(2, 3)
    val thirdIdPair = listOf(4, 5)

}
