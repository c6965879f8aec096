package app.vacancy

import app.vacancy.entity.Vacancy
import kotlinx.coroutines.flow.Flow

interface VacancyRepository {

    fun observeVacancy(id: Long): Flow<Vacancy>

    /**
     * Collecting this loads vacancies into storage; read them through getAll or observeVacancy.
     */
    fun getPager(): Flow<Unit>

    fun getAll(): Flow<List<Vacancy>>
}
