/*
 * Adds a phone number to the signed-in account and streams the outcome to a flow collector as
 * Result values. It follows the same path as the email variant: Empty first, then Success with the
 * returned UserStatus or an Error. Unlike that variant, a 500 has no separate branch and is
 * handled by the generic joined-message path.
 */
package app.login

import app.auth.Result
import app.config.ValidationError
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.PhoneNumberRequest

internal suspend fun LoginRepositoryImpl.addPhoneNumberCoroutineImpl(
    phoneNumber: String,
    collector: FlowCollector<Result<UserStatus>>
) {
    collector.emit(Result.Empty)
    // A missing bearer token ends the call after Empty, with no error emitted.
    val fcmToken = localDataSource.getBearerToken() ?: return
    val request = PhoneNumberRequest(phoneNumber)
    val response = authService.addPhoneNumber(fcmToken, request)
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
        // 401 skips body parsing and reports the localized unauthorized text under the
        // UNAUTHORIZED key.
        if (401 == code) {
            val key = ValidationError.UNAUTHORIZED
            val msg = contextProvider.getString(R.string.unauthorized_message)
            collector.emit(Result.Error(listOf(Pair<ValidationError, String>(key, msg))))
            return
        }
        // 422 errors are mapped to per-field pairs, and an empty or unparseable body leaves the
        // collector with only Empty.
        if (422 == code) {
            errorJson?.let { errJson ->
                parseErrors(errJson)?.let { dto ->
                    val mapped = this.mapErrors(dto)
                    collector.emit(Result.Error(mapped))
                }
            }
            return
        }
        // Every other failing code, 500 included, is reduced to one line-separated message.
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
