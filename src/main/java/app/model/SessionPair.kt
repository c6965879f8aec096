package app.model

import ee.b0_2
import ee.x_2

/**
 * This is not a data class, so two instances compare by identity.
 */
class SessionPair(
    val first: x_2,
    val second: b0_2,
)
