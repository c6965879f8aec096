package app.vacancy

import app.auth.Result
import app.vacancy.entity.Vacancy
import kotlinx.coroutines.flow.Flow

interface VacancyRepository {

    fun observeVacancy(id: Long): Flow<Vacancy>

    /**
     * Collecting this loads vacancies into storage and emits Success or Error; read them through
     * getAll or observeVacancy.
     */
    fun getPager(): Flow<Result<Any?>>

    fun getAll(): Flow<List<Vacancy>>
}
