package app.domain

import app.vacancy.entity.VacancyEntity
import kotlinx.coroutines.flow.Flow

interface LocalStore {
    /**
     * Reads return Flows, while saveAll is a plain non-suspending call.
     */
    fun getAll(): Flow<List<VacancyEntity>>
    fun saveAll(items: List<VacancyEntity>)

    fun findById(itemId: Long): Flow<VacancyEntity>

}
