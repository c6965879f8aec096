/*
 * Declares the two answers a notification can send: accepting an offer for a vacancy, or accepting
 * an interview.
 */
package offer

import app.auth.Result

/** The answers to an employer's offer and interview invitation from a notification's buttons. */
interface OfferRepository {
    suspend fun acceptOffer(offerId: Long, vacancyId: Long): Result<Any?>

    suspend fun acceptInterview(interviewId: Long): Result<Any?>
}
