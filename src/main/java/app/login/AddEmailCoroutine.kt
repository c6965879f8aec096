/*
 * Adds an email address to the signed-in account through the auth service and reports the outcome
 * to the given flow collector. The collector first gets Result.Empty, then at most one further
 * Result: a Success holding the server's UserStatus, or an Error. Codes 401, 422 and 500 each get
 * their own keyed error shape, and any other failure becomes one joined message.
 */
package app.login

import app.auth.Result
import app.config.ValidationError
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.EmailRequest

internal suspend fun LoginRepositoryImpl.addEmailCoroutineImpl(
    email: String,
    collector: FlowCollector<Result<UserStatus>>
) {
    collector.emit(Result.Empty)
    // With no stored bearer token the function returns right after Empty, so the collector gets
    // nothing else.
    val fcmToken = localDataSource.getBearerToken() ?: return
    val request = EmailRequest(email)
    val response = authService.addEmail(fcmToken, request)
    // A successful response with no body or no data emits nothing beyond Empty.
    if (response.isSuccessful) {
        response.body()?.let { body ->
            body.data?.let { statusDto ->
                val s: UserStatus = UserStatus.Companion.fromValue(statusDto.status)
                collector.emit(Result.Success(s))
            }
        }
        return
    } else {
        val code = response.code()
        val errorJson = response.errorBody()
        // For 401 the body is ignored and a localized unauthorized message is emitted under the
        // UNAUTHORIZED key.
        if (401 == code) {
            val key = ValidationError.UNAUTHORIZED
            val msg = contextProvider.getString(R.string.unauthorized_message)
            collector.emit(Result.Error(listOf(Pair<ValidationError, String>(key, msg))))
            return
        }
        // A 422 body lists field-level validation errors, and mapErrors turns them into
        // key/message pairs. If the body is absent or fails to parse, no error is emitted.
        if (422 == code) {
            errorJson?.let { errJson ->
                parseErrors(errJson)?.let { dto ->
                    val mapped = this.mapErrors(dto)
                    collector.emit(Result.Error(mapped))
                }
            }
            return
        }
        if (500 == code) {
            errorJson?.let { errJson ->
                parseSingleError(errJson)?.let { dto ->
                    val key = ValidationError.EMAIL
                    val msg = dto.message
                    collector.emit(
                        Result.Error(
                            listOf(
                                Pair(
                                    key,
                                    msg
                                )
                            )
                        )
                    )
                    return
                }
            }
            return
        }
        // Any other failing code joins all parsed messages with line separators into one
        // plain-message Error instead of keyed pairs.
        errorJson?.let { errJson ->
            parseErrors(errJson)?.let { dto ->
                val message: String = this.joinWithLineSeparator(dto)
                collector.emit(Result.Error(message))
                return
            }
        }
        return
    }
}
