/*
 * Shows an error screen whose layout is bound to an ErrorViewModel. onCreateView inflates and
 * binds the layout. onViewCreated hands the view model to the binding and starts an
 * ErrorStateSubscription while the fragment is started. onStart and onStop switch the view model's
 * state observation on and off.
 */
package ru.brametra.android.web.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.BaseStatusBinding
import dagger.hilt.android.AndroidEntryPoint
import error.ErrorStateSubscription
import error.ErrorViewModel
import ru.brametra.android.web.R

@AndroidEntryPoint
class ErrorFragment : error.BaseErrorFragment() {

    private val logTag by lazy { ErrorFragment::class.simpleName }

    private lateinit var binding: BaseStatusBinding

    private val viewModel: ErrorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_error, container, false)
        // Tying the binding to the view lifecycle keeps layout updates from reaching a destroyed
        // view.
        binding = BaseStatusBinding.bind(view).also { it.lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onStop() {
        // Observation stops before the superclass stop, mirroring onStart, which starts it only
        // after super.onStart.
        viewModel.stopObservingState()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startObservingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        val viewModel = this.viewModel
        lifecycleScope.launchWhenStarted { ErrorStateSubscription(viewModel, this@ErrorFragment) }
    }

}
