package app.vacancy.preview

import app.vacancy.entity.Vacancy

/**
 * isExpanded takes part in the adapter diff, so toggling it rebinds the row.
 */
data class VacancyModel(val vacancy: Vacancy, val isExpanded: Boolean)

/** The name the view model matches expanded rows by. */
val app.vacancy.entity.VacancyEntity.id get() = vacancyId
