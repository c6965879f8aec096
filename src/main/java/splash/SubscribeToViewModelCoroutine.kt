/*
 * Routes each event from the splash view model either to a message shown through showMessage or to
 * a navigation call on the fragment's NavController. Events are handled one at a time in emission
 * order. collect keeps the calling coroutine suspended until the stream ends or the coroutine is
 * cancelled. Every branch that passes a Function passes Function.EMPLOYEE.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import common.showMessage
import java.io.Serializable
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.ui.splash.SplashFragment
import app.di.ActionGlobalWebFragment

internal suspend fun SplashFragment.subscribeToViewModel(viewModel: SplashViewModel) {
    // Navigation runs inside the collector, so a slow navigate call delays later events, and one
    // that throws ends the collection.
    viewModel.events.collect { event ->
        when (event) {
            is SplashEvent.OnMessage -> showMessage(event.message)
            is SplashEvent.OnNavigateToLoggedArea -> findNavController().navigate(
                ActionGlobalWebFragment(
                    null,
                    null,
                    emptyList<Long>().toLongArray(),
                    -1L,
                    -1L,
                    null,
                    false,
                    event.pei
                )
            )
            // This path always sends the retry_login_by_long_token flag as false.
            SplashEvent.OnNavigateToLogin -> findNavController().navigate(
                R.id.action_global_loginFragment,
                Bundle().apply { putBoolean("retry_login_by_long_token", false) }
            )
            SplashEvent.OnNavigateToPhone -> {
                val navController = findNavController()
                val function = Function.EMPLOYEE
                val bundle = Bundle()
                // Uses the same runtime choice as the nav action classes: Parcelable first, then
                // Serializable, and otherwise no "function" key.
                if (Parcelable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putParcelable("function", function as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Function::class.java)) {
                    bundle.putSerializable("function", function as Serializable)
                }
                navController.navigate(R.id.action_splashFragment_to_phoneFragment, bundle)
            }
            is SplashEvent.OnNavigateToSmsCodeVerification -> findNavController()
                .navigate(
                    VerificationNavAction(
                        email = event.email,
                        phone = event.phone,
                        whatsApp = event.whatsApp,
                        function = Function.EMPLOYEE,
                        verificationType = event.type,
                        isBackEnabled = false,
                        backendMessage = ""
                    )
                )
            // Only the function is set, so the name arguments go out as null.
            SplashEvent.OnNavigateToCompleteProfile -> findNavController()
                .navigate(CompleteProfileNavAction(Function.EMPLOYEE))
            // The email and register destinations get an empty Bundle, so they receive no
            // arguments from here.
            SplashEvent.OnNavigateToEmail -> findNavController()
                .navigate(R.id.action_splashFragment_to_emailFragment, Bundle())
            SplashEvent.OnNavigateToRegister -> findNavController()
                .navigate(R.id.action_splashFragment_to_registerFragment, Bundle())
            // The event is consumed with no effect. The when has a branch for every SplashEvent
            // subtype.
            SplashEvent.OnNoOp -> Unit
        }
    }
}
