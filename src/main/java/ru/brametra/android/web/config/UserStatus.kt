/*
 * Maps numeric account status codes to constants; the codes are sparse, so values such as 6 or 11
 * match nothing.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep
import reporting.ErrorReporter

@Keep
enum class UserStatus(val statusCode: Int) {

    USER_DELETED(0),
    SMS_SENT(1),
    SMS_CODE_SENT(2),
    SECOND_STAGE_COMPLETE(3),

    GOOGLE_SIGN_IN_WITHOUT_PHONE(4),

    YANDEX_SIGN_IN_WITHOUT_EMAIL(5),
    USER_NOT_ACTIVE(9),
    REGISTRATION_COMPLETED(10),
    RATE_LIMITER(99),

    ;

    companion object {

        fun fromCode(statusCode: Int) = fromStatusCode(statusCode)

        fun from(statusCode: Int) = fromStatusCode(statusCode)

        /**
         * Throws NullPointerException for an unknown code, after fromStatusCode has already
         * reported it.
         */
        fun fromValue(statusCode: Int): UserStatus = fromStatusCode(statusCode)!!

        /**
         * Searches entries one by one; on no match, for example code 7, it records an exception
         * that includes the code and returns null.
         */
        fun fromStatusCode(statusCode: Int): UserStatus? {
            return entries.find {
                it.statusCode == statusCode
            }?.also {
                return it
            } ?: run {
                ErrorReporter
                    .getInstance()
                    .recordException(Exception("User status is null: status code: $statusCode"))
                return null
            }
        }
    }
}
