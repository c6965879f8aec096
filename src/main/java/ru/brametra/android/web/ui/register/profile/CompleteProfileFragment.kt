/*
 * Builds the profile-completion screen from a data-bound layout. It hands the view model's
 * LiveData and flows to handler and collector objects, fills a country spinner and a city spinner,
 * and runs a chip field of metro stations. onCreateView must run before onViewCreated or
 * populateCities, because both read the lateinit binding. City choices come from the view model's
 * cities map, keyed by country ISO code, and the companion's populateCities pushes them into the
 * city text field and spinner.
 */
package ru.brametra.android.web.ui.register.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import editor.tokens.TokenSpanEditor
import app.databinding.CompleteProfileBinding
import app.profile.CityQueryHandler
import app.profile.CitySearchCollectorJob
import app.profile.CitySelectListener
import app.profile.ChipsTextWatcher
import app.profile.CompleteProfileViewModel
import app.profile.CountryQueryHandler
import app.profile.CountrySearchCollectorJob
import app.profile.CountrySelectListener
import app.profile.ErrorMessageHandler
import app.profile.MetroChipFactory
import app.profile.SelectedStationsCollector
import app.profile.MetroSuggestionsCollector
import app.profile.MetroHintCollector
import app.profile.NavigationStateHandler
import app.binding2.RestoreBindingBase
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.net.dto.SuggestedMetroDto

class CompleteProfileFragment : BaseFragment() {

    /**
     * The getter is renamed on the JVM so it does not clash with Fragment's own getTag(). The
     * value is the class's simple name, computed on first use.
     */
    @get:JvmName("tagName")
    private val tag: String? by lazy { CompleteProfileFragment::class.simpleName }

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CompleteProfileBinding
    /**
     * Scoped to this fragment through viewModels(), so the same instance outlives configuration
     * changes.
     */
    private val viewModel: CompleteProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<CompleteProfileBinding>(
            inflater,
            R.layout.fragment_complete_profile,
            container,
            false
        )
        // Lets the layout's binding expressions observe LiveData only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // Observers and collectors are tied to viewLifecycleOwner, so they are removed when the
            // view is destroyed and added afresh on the next view creation.
            navigationState.observe(viewLifecycleOwner, NavigationStateHandler(this@CompleteProfileFragment))
            errorMessage.observe(viewLifecycleOwner, ErrorMessageHandler(this@CompleteProfileFragment))
            // These handlers get both the fragment and the view model, so they can update the UI
            // and call back into state.
            countries.observe(viewLifecycleOwner, CountryQueryHandler(this@CompleteProfileFragment, this))
            city.observe(viewLifecycleOwner, CityQueryHandler(this@CompleteProfileFragment, this))

            // Each collector is a suspend block run in the view's lifecycle scope, so it is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = CountrySearchCollectorJob(this, this@CompleteProfileFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = CitySearchCollectorJob(this, this@CompleteProfileFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = MetroSuggestionsCollector(this, this@CompleteProfileFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = SelectedStationsCollector(this, this@CompleteProfileFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = MetroHintCollector(this, this@CompleteProfileFragment))
        }
        binding.apply {

            // Gives the layout variable the same view model instance the observers above use.
            viewModel = this@CompleteProfileFragment.viewModel
            val list = this@CompleteProfileFragment.viewModel.countriesList
            // The spinner shows country names in countriesList order. An empty list leaves the
            // spinner with no items.
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list.map { it.country })
            countrySpinner.apply {
                this.adapter = adapter
                // The listener gets the binding and the fragment rather than the view model.
                this.onItemSelectedListener = CountrySelectListener(binding, this@CompleteProfileFragment)
            }
            countryArrow.setOnClickListener {

            }
            methodSpinnerArrow.setOnClickListener {

            }
            val chips = MetroChipFactory()
            phoneField.apply {
                // Chips in the field are drawn by the span editor using MetroChipFactory.
                setChipTokenizer(TokenSpanEditor(this@CompleteProfileFragment.context, chips))
                setOnChipClickListener { _, _ ->
                }
                setOnChipRemoveListener {
                    // A removed chip's station leaves the selection, so it is neither shown again nor sent.
                    this@CompleteProfileFragment.viewModel.mutableSelectedStations.value -= it.data as SuggestedMetroDto
                }
            }
            // Watches typing in the chip field, with access to the binding and the fragment.
            val customHandler = ChipsTextWatcher(this, this@CompleteProfileFragment)
            phoneField.addTextChangedListener(customHandler)
            backButton.setOnClickListener {

            }
        }
    }

    /**
     * Forwards to the companion function with this fragment.
     */
    fun populateCities(countryIsoCode: String?) = populateCities(this, countryIsoCode)

    companion object {
        const val DEFAULT_INDEX = 0

        fun populateCities(
            fragment: CompleteProfileFragment,
            countryIsoCode: String?
        ) {
            fragment.binding.apply {
                // A country code with no entry in cities gives an empty list. For example, an
                // unknown code yields no names.
                val cityNames = fragment.viewModel.cities[countryIsoCode]?.map { city ->
                    city.city
                } ?: listOf()
                // Prefills the city field with the first city, or clears it when the list is
                // empty.
                editField.setText(cityNames.firstOrNull() ?: "")
                citySpinner.apply {
                    val adapter = ArrayAdapter(
                        context,
                        android.R.layout.simple_list_item_1,
                        cityNames
                    )
                    this.adapter = adapter
                    // A new adapter and listener replace the old ones on every call, so the
                    // spinner matches the latest country.
                    this.onItemSelectedListener = CitySelectListener(fragment)
                }
            }
        }
    }
}
