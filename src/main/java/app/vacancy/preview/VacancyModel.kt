package app.vacancy.preview

import app.vacancy.entity.Vacancy

/**
 * isExpanded takes part in the adapter diff, so toggling it rebinds the row.
 */
data class VacancyModel(val vacancy: Vacancy, val isExpanded: Boolean)
