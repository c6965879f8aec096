/*
 * Keeps the metro-station chip input and the view model's selected stations in step as text is
 * edited. After each change it shows phoneHintLayout only when there is text and at least one
 * station is selected. It then caps the chips at three, or otherwise adds the newest chip's
 * station to the selection.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import chips.TokenInfo
import app.binding2.RestoreBindingBase
import ext.showMessage
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

class ChipsTextWatcher(
    private val binding: RestoreBindingBase,
    private val fragment: CompleteProfileFragment
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        binding.phoneHintLayout.isVisible = editable != null && editable.isNotEmpty() && fragment.viewModel.selectedStations.value.isNotEmpty()
        // A fourth chip hits the limit: the message is shown, the first three chips are rebuilt as
        // new TokenInfo values from each chip's text and data, and the adapter is refreshed.
        if (binding.metroStationsInput.allChips.size > 3) {
            fragment.showMessage(fragment.getString(R.string.max_stations_number_achieved_message))
            val newChips =
                binding.metroStationsInput.allChips.filterIndexed { index, _ -> index < 3 }
            binding.metroStationsInput.setTextWithChips(newChips.map { token ->
                TokenInfo(
                    token.text,
                    token.data
                )
            })
            (binding.metroStationsInput.adapter as SuggestionMetroAdapter).notifyDataSetChanged()

            // Drop the station that went over the limit
            fragment.viewModel.mutableSelectedStations.value =
                fragment.viewModel.selectedStations.value.take(fragment.viewModel.selectedStations.value.size - 1)
        } else {
            val viewModel = fragment.viewModel
            val stations = binding.metroStationsInput.allChips.map { it.data as SuggestedMetroDto }
            if (stations.isNotEmpty()) {
                // Only the last chip is checked, and a station already in the selection is not
                // added again.
                if (!viewModel.selectedStations.value.contains(stations.last())) {
                    viewModel.mutableSelectedStations.value =
                        viewModel.selectedStations.value + stations.last()
                }
            }
        }
    }
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
