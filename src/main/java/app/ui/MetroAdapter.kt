/*
 * A RecyclerView adapter that shows MetroEntity items, each bound into an item_metro layout
 * through BaseIconBinding. Assigning metros swaps in the new list and notifies the view. The first
 * assignment over an empty list triggers a full refresh, and later assignments post a DiffUtil
 * diff. Binding sets the item as the view model and tints the icon with the station color.
 */
package app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseIconBinding
import app.vacancy.entity.MetroEntity
import ru.brametra.android.web.R

class MetroAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val tag by lazy { MetroAdapter::class.simpleName }

    var metros = emptyList<MetroEntity>()
        set(value) {
            // With nothing shown yet there is nothing to animate, so going from an empty list to 5
            // items simply calls notifyDataSetChanged.
            if (field.isEmpty()) {
                field = value
                notifyDataSetChanged()
            } else {
                // The diff is computed synchronously on the calling thread, comparing the current
                // list with the new one.
                val diffResult = DiffUtil.calculateDiff(
                    MetroDiffCallback(
                        oldList = field,
                        newList = value
                    )
                )
                // The new list must be stored before dispatchUpdatesTo, because the notified
                // RecyclerView reads metros through getItemCount and onBindViewHolder.
                field = value
                diffResult.dispatchUpdatesTo(this)
            }
        }

    override fun getItemCount(): Int = metros.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MetroViewHolder.
        holder as MetroViewHolder
        val metro = metros[position]
        holder.binding.apply {
            setViewModel(metro)
            // tint the icon with the station color
            try {
                // stationColor is stored without '#', e.g. "FF0000" becomes "#FF0000"; a color
                // that doesn't parse (bad hex digits, or not 6 or 8 of them) leaves the icon untinted.
                iconImage.setColorFilter(Color.parseColor("#${metro.stationColor}"))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // Clearing also drops any tint left over from the item this recycled holder showed
                // before.
                iconImage.clearColorFilter()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetroViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_metro,
            parent,
            false
        ) as BaseIconBinding
        return MetroViewHolder(binding)
    }

    data class MetroViewHolder(val binding: BaseIconBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MetroDiffCallback(
        private val oldList: List<MetroEntity>,
        private val newList: List<MetroEntity>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getNewListSize() = newList.size

        override fun getOldListSize() = oldList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
