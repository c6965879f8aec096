/*
 * Renders VacancyModel rows as data-bound preview cards and forwards taps to the callbacks passed
 * in. Expand and details taps report the vacancy id. The list is replaced from outside through
 * vacancies, and VacancyDiffCallback lets the caller turn that replacement into per-item
 * notifications.
 */
package app.vacancy.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DetailBinding
import ru.brametra.android.web.R

class VacancyPreviewAdapter(
        private val onExpand: (idVacancy: Long) -> Unit = {},
        private val onLoginOrRegister: () -> Unit = {},
        private val onDetails: (idVacancy: Long) -> Unit = {},
) : RecyclerView.Adapter<VacancyPreviewAdapter.VacancyViewHolder>() {

    init {
        lazy { VacancyPreviewAdapter::class.simpleName }
    }

    // Replaced as a whole from outside. Setting it does not notify the RecyclerView by itself, so
    // the caller must dispatch updates afterwards.
    var vacancies = emptyList<VacancyModel>()

    class VacancyDiffCallback(
            private val oldList: List<VacancyModel>,
            private val newList: List<VacancyModel>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        // Rows count as the same item when their vacancy entities are equal. An expand toggle or a
        // review change therefore updates the row in place rather than removing and reinserting
        // it.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].vacancy.vacancyEntity == newList[newItemPosition].vacancy.vacancyEntity

        // Compares the vacancy, its employer, each review and that review's user, and the expanded
        // flag. The review size check is needed because zip stops at the shorter list, so a review
        // added at the end would otherwise go unnoticed.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].vacancy == newList[newItemPosition].vacancy &&
                oldList[oldItemPosition].vacancy.employer == newList[newItemPosition].vacancy.employer &&
                oldList[oldItemPosition].vacancy.reviews.size == newList[newItemPosition].vacancy.reviews.size &&
                oldList[oldItemPosition].vacancy.reviews.zip(newList[newItemPosition].vacancy.reviews)
                    .all {
                        it.first == it.second &&
                        it.first.user == it.second.user
                    }
                && oldList[oldItemPosition].isExpanded == newList[newItemPosition].isExpanded
    }

    override fun getItemCount(): Int = vacancies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacancyViewHolder =
            VacancyViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_vacancy_preview, parent, false) as DetailBinding
            )

    // Listeners are set again on every bind because holders are reused for different rows. The
    // primary and bottom buttons both trigger login or registration.
    override fun onBindViewHolder(holder: VacancyViewHolder, position: Int) {
        val model = vacancies[position]
        holder.binding.run {
            setDetail(model.vacancy)
            setEnabledValue(model.isExpanded)
            setCountValue(R.drawable.avatar_placeholder)
            infoText.setOnClickListener {onExpand(model.vacancy.id)}
            listOf(primaryButton, bottomButton).forEach {
                it.setOnClickListener { onLoginOrRegister() }
            }
            secondaryButton.setOnClickListener { onDetails(model.vacancy.id) }
        }
    }

    data class VacancyViewHolder(
        val binding: DetailBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}

// The name this adapter reads the vacancy id by.
private val app.vacancy.entity.Vacancy.id get() = vacancyEntity.vacancyId
