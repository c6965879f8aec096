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
    TIMEOUT_EXCEPTION,
    INACTIVE_VERIFICATION_CODE,
    MAX_ALLOWED_INCORRECT_ATTEMPTS_REACHED,
}

typealias FieldsErrorsTypes = ValidationError
