package app.vacancy.details

import androidx.navigation.fragment.findNavController
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.vacancy.preview.details.VacancyDetailsFragment

/**
 * Collects the view model's navigation events for the fragment and turns each unhandled one into a
 * nav controller action: open login, open register, or pop back. It suspends for as long as the
 * flow runs.
 */
internal suspend fun VacancyDetailsViewModel.observeNavigation(fragment: VacancyDetailsFragment) {
    navigationFlow.collect { navigationEvent ->
        when (navigationEvent.getContentIfNotHandled()) {
            NavigationEvent.LoginNavigation -> {
                fragment.findNavController().navigate(R.id.loginFragment, null)
            }
            NavigationEvent.RegisterNavigation -> {
                fragment.findNavController().navigate(R.id.registerFragment, null)
            }
            NavigationEvent.CloseNavigation -> {
                fragment.findNavController().popBackStack()
            }
            // Null content, as for an event already taken, leaves the screen as it is.
            null -> {}
        }
    }
}
