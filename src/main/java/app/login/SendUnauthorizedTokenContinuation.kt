/*
 * Calls sendUnauthorizedMessagingServiceToken with all three arguments passed as null.
 */
package app.login

suspend fun LoginRepositoryImpl.sendUnauthorizedTokenContinuation() =
    sendUnauthorizedMessagingServiceToken(null,null,null)
