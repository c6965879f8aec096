/*
 * Navigation action from login to profile completion that packs function and three name values
 * into the argument bundle.
 */
package app.login2

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function

data class ActionLoginToCompleteProfile(val function: Function) : NavDirections {
    /**
     * Declared outside the constructor, the names are always null and take no part in generated
     * equality or hashing.
     */
    val firstName: String? = null
    val middleName: String? = null
    val lastName: String? = null

    override val actionId get() = R.id.action_loginFragment_to_completeProfileFragment

    override val arguments get() = bundleOf(
        "function" to function,
        "firstName" to firstName,
        "middleName" to middleName,
        "lastName" to lastName,
    )

    override fun toString() =
        "ActionLoginFragmentToCompleteProfileFragment(firstName=$firstName, middleName=$middleName, " +
            "lastName=$lastName, function=$function)"
}
