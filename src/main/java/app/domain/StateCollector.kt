package app.domain

import app.vacancy.entity.VacancyToEmployerEntity

interface StateCollector {
    /**
     * Suspends; call it from a coroutine with one vacancy-to-employer state.
     */
    suspend fun collect(state: VacancyToEmployerEntity)
}
