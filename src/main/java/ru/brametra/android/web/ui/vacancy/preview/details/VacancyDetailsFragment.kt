/*
 * Builds the vacancy details screen by inflating the layout, binding it, and configuring two
 * lists. One list uses ReviewAdapter with a divider decoration, and the other uses MetroAdapter
 * with a flexbox row layout. onViewCreated then starts navigation and state observers scoped to
 * the view and hands the view model to the binding.
 */
package ru.brametra.android.web.ui.vacancy.preview.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.MetroAdapter
import app.ui.ReviewAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding2.VacancyDetailsBaseBinding
import ru.brametra.android.web.R
import vacancydetails.BaseVacancyDetailsFragment
import app.vacancy.details.VacancyDetailsViewModel
import app.vacancy.details.observeNavigation
import app.vacancy.details.observeState

class VacancyDetailsFragment : BaseVacancyDetailsFragment() {
    private val logTag by lazy { VacancyDetailsFragment::class.simpleName }
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VacancyDetailsBaseBinding

    private val viewModel: VacancyDetailsViewModel by viewModels()
    /**
     * Lazy on the fragment, so one adapter instance is reused when the view is recreated.
     */
    val reviewAdapter by lazy { ReviewAdapter() }
    /**
     * requireContext throws if the fragment is detached, so first access must happen while
     * attached, as in onCreateView. If the drawable resolves to null, the decoration keeps its
     * default divider.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).also {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.item_horizontal_transparent_decorator
            )?.let { drawable ->
                it.setDrawable(drawable)
            }
        }
    }
    val metroAdapter by lazy { MetroAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_vacancy_details,
            container,
            false
        )
        binding = VacancyDetailsBaseBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            similarVacanciesList.apply {
                adapter = reviewAdapter
                addItemDecoration(itemDecoration)
            }
            photosList.apply {
                adapter = metroAdapter
                // ROW with FLEX_START places items along a row starting from the start edge.
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            }
            setCount(R.drawable.avatar_placeholder)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses viewLifecycleOwner's scope, so these end with the view and a recreated view
        // starts its own.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.observeNavigation(this@VacancyDetailsFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.observeState(this@VacancyDetailsFragment) }
        // At this point the view is not yet STARTED, so both observers above are still deferred.
        // The binding therefore receives the view model before either observer runs.
        binding.setViewModel(viewModel)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
