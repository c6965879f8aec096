/*
 * Shows vacancy previews in a RecyclerView bound to a fragment-scoped VacancyPreviewListViewModel,
 * and sends the adapter's expand, login/register and details callbacks to that view model.
 * onCreateView inflates the binding and adds a scroll listener that opens the registration dialog
 * once. onViewCreated then reads that binding to attach the adapter and divider. It also starts
 * two view-lifecycle coroutines that collect vacancies and subscribe to the view model while the
 * view is started. onPause and onResume pass the pause time and the expiry check to the view
 * model.
 */
package ru.brametra.android.web.ui.vacancy.preview.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListBaseBinding
import ru.brametra.android.web.R
import vacancypreview.BaseFragment
import app.vacancy.preview.VacancyPreviewAdapter
import app.vacancy.preview.VacancyPreviewListViewModel
import app.vacancy.preview.collectVacancies
import app.vacancy.preview.subscribeToViewModel

class VacancyPreviewListFragment : BaseFragment() {
    private val fragmentClassLazy = lazy { VacancyPreviewListFragment::class.simpleName }
    val logTag get() = fragmentClassLazy.value
    /**
     * Scoped to the fragment, so the view model outlives view recreation, while binding is
     * replaced each time.
     */
    val viewModel: VacancyPreviewListViewModel by viewModels()
    /**
     * Built with the fragment, but its lambdas only touch viewModel when the adapter calls them.
     */
    val adapter = VacancyPreviewAdapter(
        onExpand = { viewModel.markAsExpanded(it) },
        onLoginOrRegister = { viewModel.showRegisterFirstDialog() },
        onDetails = { viewModel.showDetails(it) },
    )
    /**
     * Lazy because requireContext throws before attach; the decoration is created on first use in
     * onViewCreated. If the drawable lookup returns null, the decoration keeps its default
     * divider.
     */
    val decoration by lazy {
        val context = requireContext()
        DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL).apply {
            ContextCompat.getDrawable(context, R.drawable.item_horizontal_decorator)?.let {
                setDrawable(it)
            }
        }
    }
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListBaseBinding
    /** Set once the end of the list has prompted registration, so later scroll callbacks don't prompt again. */
    private var registerPrompted = false

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate<ListBaseBinding>(inflater, R.layout.fragment_vacancy_preview_list, container, false)
            .also {
                // The view lifecycle owner stops bound observers when the view is destroyed, not
                // when the fragment is.
                it.lifecycleOwner = viewLifecycleOwner
            }
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no item fully visible this is -1, the same as lastIndex of an empty list,
                // so the isEmpty check prevents a false match. With 5 vacancies, lastIndex is 4
                // and the prompt fires when item 4 is fully shown; with 1 vacancy the size check
                // blocks it.
                val lastVisibleItemPosition = findLastVisibleItemPosition()

                // Prompt registration once the last item of a list with more than one vacancy is fully shown
                if (
                    !registerPrompted &&
                    !viewModel.uiState.value.vacancies.isEmpty() &&
                    lastVisibleItemPosition == viewModel.uiState.value.vacancies.lastIndex &&
                    viewModel.uiState.value.vacancies.size > 1
                ) {
                    // Set before navigating so further onScrolled calls can't open the dialog
                    // twice; it lives on the fragment, so a recreated view does not prompt again.
                    registerPrompted = true
                    findNavController().navigate(R.id.registerFirstDialog, null)
                }
            }

            private fun findLastVisibleItemPosition(): Int {
                with(binding.itemList.layoutManager) {
                    // Requires a LinearLayoutManager; any other or a missing manager throws here.
                    val layoutManager = this as LinearLayoutManager

                    return layoutManager.findLastCompletelyVisibleItemPosition()
                }
            }
        })

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.logMillisOnPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resetVacanciesListIfSessionIsExpired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@VacancyPreviewListFragment.viewModel)
            itemList.apply {
                adapter = this@VacancyPreviewListFragment.adapter
                addItemDecoration(decoration)
            }
        }

        // launchWhenStarted pauses both collectors while the view is stopped and cancels them with
        // the view's scope.
        viewModel.collectVacancies(this)

        viewModel.subscribe(this)
    }
}

// The names onViewCreated uses: the collectors run while the view is started.
private fun VacancyPreviewListViewModel.collectVacancies(fragment: VacancyPreviewListFragment) =
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectVacancies(this@collectVacancies, fragment) }

/**
 * In both wrappers the two-argument call inside the lambda resolves to the imported function, not
 * back to the wrapper, with the view model passed explicitly.
 */
private fun VacancyPreviewListViewModel.subscribe(fragment: VacancyPreviewListFragment) =
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { subscribeToViewModel(this@subscribe, fragment) }
