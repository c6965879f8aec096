/*
 * Form state with a Function, EMPLOYEE by default, and optional name parts.
 */
package app.profile

import ru.brametra.android.web.config.Function

data class State(
    val function: Function = Function.EMPLOYEE,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
)
    : FormState(function)
