/*
 * Shows metro station suggestions, each row with a line-colour indicator, and hands filtering to a
 * single MetroFilter. The ArrayAdapter base works on its own copy of allItems, and MetroFilter
 * clears and refills that copy. originalItems keeps a separate full copy, so every filter pass
 * starts from the complete station list.
 */
package app.profile

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.SuggestedMetroDto

internal class MetroSuggestionAdapter(
    context: Context,
    private val allItems: ArrayList<SuggestedMetroDto>
) : ArrayAdapter<SuggestedMetroDto>(context, R.layout.item_metro_suggestion, allItems.toMutableList()) {

    private val tag by lazy { MetroSuggestionAdapter::class.simpleName }
    /**
     * Never cleared by filtering. This is the source list that MetroFilter matches against.
     */
    val originalItems = ArrayList<SuggestedMetroDto>(allItems)
    /**
     * Scratch list that MetroFilter clears and refills on each pass. It is read only through the
     * copy placed in the results.
     */
    val filteredItems = ArrayList<SuggestedMetroDto>()
    private val filter = MetroFilter(this@MetroSuggestionAdapter)

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView

        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        if (cv == null) {
            val inflater = LayoutInflater.from(parent.context)
            cv = inflater.inflate(R.layout.item_metro_suggestion, parent, false)
        }

        // A missing item returns the row without rebinding it.
        val item = getItem(position) ?: return cv

        cv.findViewById<TextView>(R.id.metroTitle)?.text = item.stationName

        val indicator = cv.findViewById<AppCompatImageView>(R.id.lineIndicator)

        try {
            // stationColor is expected without the leading '#', for example "FF0000". An
            // unparseable value throws IllegalArgumentException, and the indicator is left
            // untinted.
            indicator?.setColorFilter(Color.parseColor("#${item.stationColor}"))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Clearing matters on recycled rows, which would otherwise keep the previous station's
            // tint.
            indicator?.clearColorFilter()
        }
        return cv
    }
}
