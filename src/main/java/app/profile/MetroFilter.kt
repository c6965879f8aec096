/*
 * Narrows the metro suggestion list as the user types. Android's Filter runs performFiltering off
 * the UI thread, where it rebuilds adapter.filteredItems from adapter.originalItems.
 * publishResults then runs on the UI thread and replaces the adapter's shown items with the
 * returned copy.
 */
package app.profile

import android.widget.Filter
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import java.util.regex.Pattern

internal class MetroFilter(private val adapter: MetroSuggestionAdapter) : Filter() {

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        val results = FilterResults()
        if (charSequence != null) {
            // Only the first word is matched, case-insensitively. For example "Park Kul" uses
            // "park". Empty input gives "", which matches every station.
            val cond = charSequence.split(" ").first().lowercase()
            adapter.filteredItems.clear()
            adapter.filteredItems.addAll(
                adapter.originalItems.filter {
                    // Pattern.quote keeps regex characters in the typed text literal, so ".*x.*"
                    // with find() acts as a plain contains test.
                    val v = ".*${Pattern.quote(cond)}.*"
                    val p = Pattern.compile(v).matcher(it.stationName.lowercase())
                    p.find() }
            )
            // A copy, so the UI thread publishes this pass's list while a newer pass refills filteredItems.
            results.values = ArrayList(adapter.filteredItems)
            results.count = adapter.filteredItems.size
        }
        return results
    }

    override fun convertResultToString(resultValue: Any): CharSequence {
        return (resultValue as SuggestedMetroDto).stationName
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        try {
            adapter.clear()
            // A null charSequence leaves values null, so this cast throws. The catch then leaves
            // the adapter cleared and empty.
            for (p in (filterResults?.values as List<SuggestedMetroDto>)) {
                adapter.add(p)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        adapter.notifyDataSetChanged()
    }
}
