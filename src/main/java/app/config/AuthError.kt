/*
 * A plain enum of four constants with no fields or behaviour of their own.
 */
package app.config

/** The kinds of error the verification screen's handleErrors tells apart. */
enum class AuthError {
    UNAUTHORIZED,
    INVALID_CODE,
    USER_NOT_FOUND,
    FIELDS_ERROR,
}
