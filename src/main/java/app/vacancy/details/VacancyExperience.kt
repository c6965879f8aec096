/*
 * Integer experience codes from 1 to 6, ordered from no experience up to over ten years.
 */
package app.vacancy.details

/**
 * Experience codes of VacancyEntity.experience, as the vacancy card shows them.
 */
object VacancyExperience {
    const val WITHOUT = 1
    const val UP_TO_1 = 2
    const val OF_1_TO_3 = 3
    const val OF_3_TO_5 = 4
    const val FROM_5_TO_10 = 5
    const val MORE_THEN_10 = 6
}
