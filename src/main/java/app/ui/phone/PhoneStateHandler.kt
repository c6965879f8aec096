/*
 * Turns a one-shot NextStep event into one navigate call on the fragment's NavController and
 * builds each destination's arguments, taking them from view model state where needed. It then
 * cancels any toast the fragment is showing. Because getContentIfNotHandled is used, each event
 * drives navigation at most once.
 */
package app.ui.phone

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ru.brametra.android.web.R
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.ui.register.phone.PhoneFragment
import app.support.Event

// Navigates to the next screen chosen by the view model.
class PhoneStateHandler(
    private val fragment: PhoneFragment,
    private val vm: PhoneViewModel
) : Function1<Event<PhoneViewModel.NextStep>, Unit> {

    override fun invoke(t: Event<PhoneViewModel.NextStep>) {
        val next = t.getContentIfNotHandled()
        if (next != null) {
            val navController = fragment.findNavController()
            // Each of the four branches calls navigate exactly once.
            when (next) {
                PhoneViewModel.NextStep.TERMS_NOTIFICATION -> {
                    // An empty array is passed, so the web screen gets ids as a zero-length array
                    // rather than null.
                    val webLinks = emptyList<Long>().toLongArray();
                    val action = ActionPhoneFragmentToWebFragment(
                        ids = webLinks,
                        changePasswordFromMobileApp = false,
                        pei = null,
                    );

                    navController.navigate(action)
                }

                PhoneViewModel.NextStep.REGISTER -> {
                    val args = Bundle()
                    navController.navigate(R.id.action_phoneFragment_to_registerFragment, args)
                }

                PhoneViewModel.NextStep.VERIFICATION -> {
                    val currentState = vm.state.value
                    // If state has no value yet, the function falls back to EMPLOYEE.
                    val function = currentState?.function ?: Function.EMPLOYEE
                    // PhoneTextWatcher sets this phone value from the picker's full number, and it
                    // may be null if nothing was set yet.
                    val phoneNumber = vm.phone.value

                    val action = ActionPhoneFragmentToVerificationFragment(
                        phone = phoneNumber,
                        function = function,
                        verificationType = VerificationType.REGISTRATION,
                        isBackEnabled = false,
                        backendMessage = "",
                    );

                    navController.navigate(action)
                }

                PhoneViewModel.NextStep.LOGIN -> {
                    val args = Bundle()
                    // The login screen receives false under retry_login_by_long_token.
                    args.putBoolean("retry_login_by_long_token", false)
                    navController.navigate(R.id.action_global_loginFragment, args)
                }
            }

            // This runs after every branch, so an error toast does not stay over the next screen.
            fragment.toast?.cancel()
        }
    }
}
