/*
 * Wraps one login request as a suspend block the binding can launch. invoke ignores its scope and
 * calls run, which passes the stored email and password to the view model and suspends until login
 * returns.
 */
package app.login2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with login and password; the view model reports the result.
 */
class LoginAction(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    /** As the data binding builds it, a block to launch (the continuation argument is unused). */
    constructor(viewModel: LoginViewModel, email: String, password: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, email, password)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.login(email, password)
    }
}
