/*
 * Turns one-shot navigation events from the view model into NavController moves away from the
 * complete-profile screen, acting on each Event only once. DEVELOPER_SETTINGS opens the login
 * destination with retry_login_by_long_token set to false. LOGGED_AREA and WEB_SCREEN both open
 * the web fragment with an empty long array, false and null.
 */
package app.profile

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class NavigationStateHandler(
    private val fragment: CompleteProfileFragment
) : Function1<Event<CompleteProfileViewModel.NavigationTarget>, Unit> {
    override fun invoke(event: Event<CompleteProfileViewModel.NavigationTarget>) {
        event.getContentIfNotHandled()?.let {
            when (it) {
                CompleteProfileViewModel.NavigationTarget.DEVELOPER_SETTINGS ->
                    fragment.findNavController().navigate(
                        R.id.action_completeProfileFragment_to_loginFragment,
                        bundleOf("retry_login_by_long_token" to false)
                    )
                CompleteProfileViewModel.NavigationTarget.LOGGED_AREA,
                CompleteProfileViewModel.NavigationTarget.WEB_SCREEN ->
                    fragment.findNavController().navigate(
                        ActionCompleteProfileFragmentToWebFragment(
                            emptyList<Long>().toLongArray(),
                            false,
                            null
                        )
                    )
            }
        }
    }
}
