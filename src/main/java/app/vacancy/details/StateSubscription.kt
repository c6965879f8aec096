package app.vacancy.details

import ru.brametra.android.web.R
import ru.brametra.android.web.ui.vacancy.preview.details.VacancyDetailsFragment

/**
 * Renders every details state into the fragment. Reviews and metros go to their adapters, and the
 * vacancy's experience becomes a string resource shown as the about text.
 */
internal suspend fun VacancyDetailsViewModel.observeState(fragment: VacancyDetailsFragment) {
    uiState.collect { state ->
        val vacancy = state.vacancy

        fragment.reviewAdapter.apply {
            // A null vacancy diffs the list down to empty.
            // The setter diffs against the old list and notifies the adapter itself.
            reviews = vacancy?.reviews ?: emptyList()
        }

        fragment.metroAdapter.apply {
            // As with reviews, a missing vacancy clears the metro list.
            metros = vacancy?.metros ?: emptyList()
        }

        val experience = vacancy?.vacancyEntity?.experience
        // The when yields null only for a missing vacancy or experience. The elvis then falls back
        // to the unknown string, just as the else branch does for any value not listed.
        val strRes = when (experience) {
            null -> null
            VacancyExperience.WITHOUT -> R.string.experience_without
            VacancyExperience.UP_TO_1 -> R.string.experience_up_to_1
            VacancyExperience.OF_1_TO_3 -> R.string.experience_1_3
            VacancyExperience.OF_3_TO_5 -> R.string.experience_3_5
            VacancyExperience.FROM_5_TO_10 -> R.string.experience_5_10
            VacancyExperience.MORE_THEN_10 -> R.string.experience_more_then_10
            else -> R.string.experience_unknown
        } ?: R.string.experience_unknown

        fragment.binding.aboutText.text = fragment.getString(strRes)
    }
}
