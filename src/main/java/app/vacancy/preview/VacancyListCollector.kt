/*
 * Applies each preview state collected from the view model to the fragment's adapter, diffing old
 * rows against new ones so the RecyclerView gets per-item updates instead of a full rebind.
 */
package app.vacancy.preview

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import app.skeleton.ViewUtils
import ru.brametra.android.web.ui.vacancy.preview.list.VacancyPreviewListFragment

/**
 * Collects the **preview vacancy list** and pushes every update to the fragment's RecyclerView adapter.
 */
suspend fun collectVacancies(viewModel: VacancyPreviewListViewModel, fragment: VacancyPreviewListFragment) {

    viewModel.uiState.collect { vacancyPreviewState ->
        Log.d(fragment.logTag, "subscribeToViewModel: vacancies: ${vacancyPreviewState.vacancies.size}")
        ViewUtils.dpToPx(12.0f)
        fragment.adapter.apply {
            val oldList =
                vacancies
            val disp = VacancyPreviewAdapter.VacancyDiffCallback(
                oldList,
                vacancyPreviewState.vacancies
            )
            // The adapter's list is replaced before the updates are dispatched, so any rebinding
            // those notifications trigger reads the new rows.
            DiffUtil.calculateDiff(disp)
                .also { result ->
                    vacancies = vacancyPreviewState.vacancies
                    result.dispatchUpdatesTo(this)
                }
        }
    }
}
