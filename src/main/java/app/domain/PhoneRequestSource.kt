package app.domain

import app.vacancy.entity.EmployerEntity

/**
 * Returns Any, so callers must know and cast the concrete result type.
 */
interface PhoneRequestSource {
    suspend fun fetch(employer: EmployerEntity): Any
}
