package app.vacancy.details

import app.vacancy.entity.Vacancy

/**
 * Details screen state; the vacancy stays null until the repository emits one.
 */
data class State(
    val vacancy: Vacancy? = null,
    val isMetroListEmpty: Boolean = true,
)
