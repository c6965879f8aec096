package app.vacancy.entity

/**
 * Pairs a review with its author's profile; neither part may be null.
 */
data class Review(
    val reviewEntity: ReviewEntity,
    val user: UserProfileEntity
)
