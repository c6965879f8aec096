package common

/**
 * The long-token and social sign-ins' name for app.auth.Result (their statuses may be null).
 */
typealias ResultState<T> = app.auth.Result<T?>
