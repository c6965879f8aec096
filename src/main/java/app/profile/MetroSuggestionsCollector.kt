/*
 * Rebuilds the metro dropdown each time the view model emits a station search result. Stations
 * already shown as chips are dropped, the dropdown is sized to at most five rows, and the query is
 * found by removing the chosen names from the typed token. The dropdown opens only if some
 * suggestion contains that query. Errors go to the view model's errorEvent.
 */
package app.profile

import app.auth.Result
import app.support.Event
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

/**
 * Stations list loaded with query filter applied.
 * Compose the dropdown adapter from the loaded stations minus the already selected ones.
 */
internal class MetroSuggestionsCollector(
    private val fragment: CompleteProfileFragment,
    private val viewModel: CompleteProfileViewModel,
) : FlowCollector<Result<ArrayList<SuggestedMetroDto>>> {
    /**
     * Takes the view model first to match the other collectors' constructors and swaps the
     * arguments.
     */
    constructor(viewModel: CompleteProfileViewModel, fragment: CompleteProfileFragment) : this(fragment, viewModel)

    /**
     * Suspends until the flow completes or the coroutine is cancelled, passing each result to
     * emit.
     */
    suspend fun invokeSuspend() = viewModel.metroSuggestionResult.collect(this)

    /**
     * Loading and Empty leave the field and dropdown unchanged; only Error and Success act.
     */
    override suspend fun emit(value: Result<ArrayList<SuggestedMetroDto>>) {
        // A Result that is not one of these four cases would make the when fail to compile.
        when (value) {
            Result.Loading -> Unit
            is Result.Error -> viewModel.errorEvent.value = Event(value.payload as String)
            Result.Empty -> Unit
            is Result.Success -> {
                // phoneField is the metro chip field here; the hint and chips are set on it
                // elsewhere too.
                val etField = fragment.binding.phoneField
                // A snapshot of the chips taken before the adapter is replaced.
                val currentChips = etField.allChips
                val stations = value.payload as ArrayList<SuggestedMetroDto>
                // Comparison is exact and case-sensitive after trimming, so "alpha" does not hide
                // "Alpha".
                val chipNames = currentChips.map {
                    // Chip text carries a "✕" mark, so it is stripped and trimmed before comparing
                    // with stationName.
                    it.text.toString().replace("✕", "").trim()
                }
                // Stations already chosen as chips are left out of the suggestions.
                val filtered = stations.filter { s ->
                    chipNames.none { it == s.stationName }
                }
                // Copies the filtered stations into a new list, leaving the emitted payload
                // unchanged.
                val suggestions = ArrayList<SuggestedMetroDto>().apply {
                    addAll(filtered)
                }
                // Each Success installs a new adapter, replacing the previous one.
                etField.setAdapter(MetroSuggestionAdapter(etField.context, suggestions))
                val listSize = suggestions.size
                // With the 74 px row from the example below, three stations give 222 px and seven
                // give 370 px.
                val itemHeightDp = 28f
                val density = fragment.requireContext().resources.displayMetrics.density
                // Converts dp to px with rounding, e.g. 28 × 2.625 = 73.5, plus 0.5 gives 74.
                val itemHeightPx = (itemHeightDp * density + 0.5f).toInt()
                // The dropdown shows at most five rows; an empty list gives height 0.
                val maxItems = if (listSize >= 5) 5 else listSize
                etField.dropDownHeight = itemHeightPx * maxItems
                // Only the first token is used; with no tokens, this is null and the query becomes
                // "".
                val tokens = etField.getTokenValues().firstOrNull()
                // Commas and periods are removed so the names match the token text they are cut
                // from.
                val selectedStationNames = etField.allChips.map {
                    (it.data as SuggestedMetroDto).stationName.replace(",", "").replace(".", "")
                }
                // The query is the typed token with selected names removed; with no token it is
                // "".
                val query = when {
                    // For example, the token " Alp " with no chips gives the query "Alp".
                    tokens != null && tokens.isNotEmpty() && selectedStationNames.isEmpty() -> tokens.trim()
                    // For example, the token "Alpha Beta" with the chip Alpha loses "Alpha"
                    // regardless of case, and trims to "Beta".
                    tokens != null && tokens.isNotEmpty() && selectedStationNames.isNotEmpty() -> {
                        var s: String? = tokens
                        for (selected in selectedStationNames) {
                            // Every occurrence of each chosen name is removed, one name after
                            // another.
                            s = s?.replace(selected, "", ignoreCase = true)
                        }
                        // s starts as the non-null token and replace never returns null, so the
                        // result is real text.
                        s?.trim().toString()
                    }
                    else -> ""
                }
                // An empty query matches every station, so the dropdown opens whenever suggestions
                // exist.
                if (suggestions.isNotEmpty() && suggestions.any {
                        // For example, the query "bet" matches "Beta" because case is ignored.
                        it.stationName.contains(
                            query,
                            ignoreCase = true
                        )
                    }) {
                    // An empty suggestion list always reaches the dismiss branch.
                    etField.showDropDown()
                } else {
                    etField.dismissDropDown()
                }
            }
        }
    }
}
