/*
 * Mirrors the view model's chosen stations into the metro field's chips. Each emission replaces
 * all chips, stores each station as chip data and closes the dropdown.
 */
package app.profile

import android.util.Log
import com.hootsuite.nachos.chip.ChipInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

/**
 * Reads the view model through the fragment.
 */
internal class SelectedStationsCollector(
    private val fragment: CompleteProfileFragment,
) : FlowCollector<List<SuggestedMetroDto>> {
    /**
     * The view model argument is ignored; the fragment gives the same instance.
     */
    constructor(@Suppress("UNUSED_PARAMETER") viewModel: CompleteProfileViewModel, fragment: CompleteProfileFragment) : this(fragment)

    /**
     * The braces make the function return Unit; it suspends while collecting.
     */
    suspend fun invokeSuspend() { fragment.viewModel.selectedStations.collect(this) }

    override suspend fun emit(value: List<SuggestedMetroDto>) {
        // Builds one chip per station, in list order, logging each name.
        val chips = value.map { dto ->
            Log.d(
                fragment.logTag,
                "subscribeToViewModel: ---> selected: ${dto.stationName}"
            )
            // The DTO is stored as chip data; MetroSuggestionsCollector casts it back to
            // SuggestedMetroDto.
            ChipInfo(dto.stationName, dto)
        }
        // The chips are set on the same field the suggestions collector filters against.
        val etField = fragment.binding.phoneField
        // Replaces all chips with the emitted list; an empty list clears them.
        etField.setTextWithChips(chips)
        (etField.adapter as? MetroSuggestionAdapter)?.notifyDataSetChanged()
        // The dropdown is closed after every selection change, even when it was not showing.
        etField.dismissDropDown()
    }
}
