/*
 * A RecyclerView adapter that shows Review items, each bound into an item_review layout through
 * CardItemBinding. Assigning reviews swaps in the new list and notifies the view. The first
 * assignment over an empty list triggers a full refresh, and later assignments post a DiffUtil
 * diff. onCreateViewHolder builds the holders and onBindViewHolder passes each review to its
 * binding.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardItemBinding
import app.vacancy.entity.Review
import ru.brametra.android.web.R

class ReviewAdapter(private var onItemClick: ((Long) -> Unit) = LongIgnoringAction
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var reviews = emptyList<Review>()
        set(value) {
            // An empty current list means a plain notifyDataSetChanged, with no diff computed.
            if (field.isEmpty()) {
                field = value
                notifyDataSetChanged()
            } else {
                // The diff runs synchronously on the calling thread against the list being
                // replaced.
                val diffResult = DiffUtil
                    .calculateDiff(
                        ReviewDiffCallback(
                            oldList = field,
                            newList = value
                        )
                    )
                // reviews must already hold the new list when dispatchUpdatesTo makes the
                // RecyclerView read sizes and rebind rows.
                field = value
                diffResult.dispatchUpdatesTo(this)
            }
        }

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder returns nothing but ReviewViewHolder.
        holder as ReviewViewHolder
        val review = reviews[position]
        // The whole Review goes to the layout's data-binding item variable, and the layout reads
        // its fields from there.
        holder.binding.setItem(review)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the inflated card itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_review,
            parent,
            false
        ) as CardItemBinding

        return ReviewViewHolder(binding)
    }

    data class ReviewViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ReviewDiffCallback(
        private val oldList: List<Review>,
        private val newList: List<Review>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].reviewEntity == newList[newItemPosition].reviewEntity &&
                    oldList[oldItemPosition].user == newList[newItemPosition].user

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].reviewEntity.id == newList[newItemPosition].reviewEntity.id
    }
}
