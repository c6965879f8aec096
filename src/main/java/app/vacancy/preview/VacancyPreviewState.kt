/*
 * Holds the vacancy preview screen's state as an immutable data class: a list of vacancy models
 * and an error flag. A changed state is made as a new instance, for example with the data class's
 * copy, rather than by setting fields.
 */
package app.vacancy.preview

import app.vacancy.entity.EmployerEntity
import app.vacancy.entity.Vacancy
import app.vacancy.entity.VacancyEntity

/**
 * With no arguments the state holds three collapsed models and isError is false. The three models
 * have vacancy and employer ids of -1, -2 and -3, and those distinct ids are all that sets them
 * apart. Their other text fields are empty, numbers are zero, flags are false, both lists are
 * empty and most trailing fields are null.
 */
data class VacancyPreviewState(
    val vacancies: List<VacancyModel> = listOf(
        VacancyModel(
            Vacancy(
                VacancyEntity(-1L, "", "", "", "", 0.0f, 0, "", "", "", "", 0, 0, "", false, false, false, false,
                    null, -1L, null, null, null, null, null, null),
                EmployerEntity(-1L, "", "", 0, false),
                emptyList(),
                emptyList(),
            ),
            isExpanded = false,
        ),
        VacancyModel(
            Vacancy(
                VacancyEntity(-2L, "", "", "", "", 0.0f, 0, "", "", "", "", 0, 0, "", false, false, false, false,
                    null, -1L, null, null, null, null, null, null),
                EmployerEntity(-2L, "", "", 0, false),
                emptyList(),
                emptyList(),
            ),
            isExpanded = false,
        ),
        VacancyModel(
            Vacancy(
                VacancyEntity(-3L, "", "", "", "", 0.0f, 0, "", "", "", "", 0, 0, "", false, false, false, false,
                    null, -1L, null, null, null, null, null, null),
                EmployerEntity(-3L, "", "", 0, false),
                emptyList(),
                emptyList(),
            ),
            isExpanded = false,
        ),
    ),
    val isError: Boolean = false,
)
