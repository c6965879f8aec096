/*
 * Turns each effect the email view model emits into a UI action on the given fragment: an error
 * message, or a navigation through the fragment's nav controller. It is a FlowCollector, so
 * collecting the effects flow with it calls emit once per effect, in order, on the collecting
 * coroutine.
 */
package app.register.email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import app.di.ActionGlobalWebFragment
import app.extensions.showErrorMessage
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.register.email.EmailFragment

class EmailEffectCollector(private val fragment: EmailFragment) : FlowCollector<EmailEffect> {
    override suspend fun emit(value: EmailEffect) {
        when (value) {
            is EmailEffect.OnError -> showErrorMessage(fragment, value.message)
            // Completion navigates with the fixed arguments below; none of them come from the
            // effect.
            EmailEffect.RegistrationCompleted -> NavHostFragment.findNavController(fragment).navigate(
                ActionGlobalWebFragment(
                    null,
                    null,
                    emptyList<Long>().toLongArray(),
                    -1L,
                    -1L,
                    null,
                    false,
                    null
                )
            )
            EmailEffect.Unauthorized -> {
                val navController = NavHostFragment.findNavController(fragment)
                val bundle = Bundle()
                bundle.putBoolean("retry_login_by_long_token", false)
                // Login is opened with the retry flag set to false.
                navController.navigate(R.id.action_global_loginFragment, bundle)
            }
            EmailEffect.GoogleSignInWithoutPhone -> {
                val navController = NavHostFragment.findNavController(fragment)
                val function = Function.EMPLOYEE
                val bundle = Bundle()
                // The enum argument is stored the way its type allows
                if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putParcelable("function", function as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putSerializable("function", function as Serializable)
                }
                navController.navigate(R.id.action_emailFragment_to_phoneFragment, bundle)
            }
        }
    }
}
