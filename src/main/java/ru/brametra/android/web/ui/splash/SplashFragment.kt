/*
 * Shows the splash screen by inflating a data-bound layout and giving it the view model once the
 * view exists. The binding is created in onCreateView, and onViewCreated relies on it. The
 * subscription is tied to the view's lifecycle, so it is rebuilt whenever the view is recreated.
 */
package ru.brametra.android.web.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import databinding.SplashFragmentBinding
import ru.brametra.android.web.R
import splash.BaseFragment
import splash.SplashViewModel
import splash.subscribeToViewModel

class SplashFragment : BaseFragment() {
    private val logTag by lazy { SplashFragment::class.simpleName }
    private lateinit var binding: SplashFragmentBinding
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_splash,
            container,
            false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh. With
        // the view's owner, they stop observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // launchWhenStarted holds the block until the view reaches STARTED and pauses it while
        // stopped. The block is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { subscribeToViewModel(viewModel) }
    }
}
