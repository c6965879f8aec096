/*
 * Error fields as nine enum constants, with the companion adding second names for two of them.
 */
package app.config

/**
 * The field an error belongs to; also read as ru.brametra.android.web.config.FieldsErrorsTypes.
 */
enum class ValidationError {
    PHONE,
    PHONE_FORMAT,
    CODE,
    PASSWORD,
    EMAIL,
    ACCEPT,
    OTHER,
    UNAUTHORIZED,
    TIMEOUT_EXCEPTION;

    /**
     * These names are the same instances, not new entries. values() still has nine entries, and
     * INACTIVE_VERIFICATION_CODE == TIMEOUT_EXCEPTION holds.
     */
    companion object {
        /** The restore screen's name for a recovery code sent moments ago (still valid): TIMEOUT_EXCEPTION. */
        @JvmField
        val INACTIVE_VERIFICATION_CODE = TIMEOUT_EXCEPTION

        /** The restore screen's name for any other refusal of the recovery request (429 and the rest): OTHER. */
        @JvmField
        val MAX_ALLOWED_INCORRECT_ATTEMPTS_REACHED = OTHER
    }
}

typealias FieldsErrorsTypes = ValidationError
