package app.domain

import app.vacancy.entity.UserProfileEntity

interface ConfirmationSource {
    /**
     * Suspends and returns Any; callers cast the confirmation result themselves.
     */
    suspend fun confirm(userProfileEntity: UserProfileEntity): Any
}
