/*
 * Turns one-shot events from the vacancy preview view model into navigation on the given fragment.
 * Collecting eventsFlow suspends indefinitely, so the calling coroutine's scope decides how long
 * navigation keeps happening.
 */
package app.vacancy.preview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.vacancy.preview.list.VacancyPreviewListFragment

suspend fun subscribeToViewModel(viewModel: VacancyPreviewListViewModel, fragment: VacancyPreviewListFragment) {
    viewModel.eventsFlow.collect { event ->
        when (val ev = event.getContentIfNotHandled()){
            is VacancyPreviewEvent.OnLoginOrRegister -> {
                fragment.findNavController().navigate(R.id.loginFragment)
            }
            is VacancyPreviewEvent.OnRegister -> fragment.findNavController().navigate(R.id.registerFragment)
            is VacancyPreviewEvent.OnRegisterFirstDialog ->
                fragment.findNavController().navigate(R.id.registerFirstDialog)
            is VacancyPreviewEvent.OnDetails -> {
                // The id goes under the "vacancyId" key, so the details screen must read that same
                // key.
                fragment.findNavController().navigate(R.id.action_vacancyPreviewListFragment_to_vacancyDetailsFragment, Bundle().apply { putLong("vacancyId", ev.vacancyId) })
            }
            // When no content comes out of the event, nothing navigates.
            null -> {}
        }
    }
}
