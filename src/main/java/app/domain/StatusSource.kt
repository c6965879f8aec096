package app.domain

import app.vacancy.entity.ReviewEntity

interface StatusSource {
    /**
     * Suspends, so it must be called from a coroutine; result is Any.
     */
    suspend fun send(review: ReviewEntity): Any
}
