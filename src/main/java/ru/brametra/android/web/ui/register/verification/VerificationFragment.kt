/*
 * Shows the verification screen: it inflates the data-bound layout, gives the view model to the
 * binding and starts two coroutines built by helper classes that receive this fragment and the
 * view model. Those helpers reach the fragment through the internal viewBinding, logTag and
 * isCurrentDestination properties. Because of that, binding must be inflated in onCreateView
 * before any of them reads viewBinding.
 */
package ru.brametra.android.web.ui.register.verification

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding2.BaseVerificationBinding
import app.support.LazyDrawableSpan
import app.verification.BaseFragment
import app.verification.StateObserverCoroutine
import app.verification.SubscribeEventsCoroutine
import app.verification.VerificationViewModel
import kotlinx.coroutines.launch
import ru.brametra.android.web.R

class VerificationFragment : BaseFragment() {

    companion object {

        const val DEFAULT_INDEX = 0

        // Treats a missing current destination as being on this screen.
        @JvmStatic
        fun isCurrentDestination(fragment: VerificationFragment): Boolean =
            fragment.findNavController().currentDestination?.let { destination ->
                destination.id == R.id.verificationFragment
            } ?: true

    }

    /**
     * Set only in onCreateView, so reading it earlier, for example through viewBinding, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseVerificationBinding

    private val className: String? by lazy { VerificationFragment::class.simpleName }

    private val viewModel: VerificationViewModel by viewModels()

    // The names the screen's helper files (app.verification) use.
    internal val viewBinding get() = binding
    internal val logTag get() = className
    internal val isCurrentDestination get() = isCurrentDestination(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification, container, false)
        // Lets the binding observe LiveData for as long as the fragment's view lifecycle lasts,
        // not the fragment's own lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Event collection waits until the fragment is at least started, while the state observer
        // below starts at once. Both run in the fragment's lifecycleScope.
        lifecycleScope.launchWhenStarted(SubscribeEventsCoroutine(null, this, viewModel))
        lifecycleScope.launch(block = StateObserverCoroutine(null, this, viewModel))
        // Leading spaces leave room for the WhatsApp logo span.
        val whatsAppText = SpannableString("        ${getString(R.string.resend_with_whatsup)}")
        val whatsAppLogo = LazyDrawableSpan(requireContext(), R.drawable.whatsapp_logo)
        // The logo span covers characters 0 to 5, which are the first five padding spaces, so it
        // never sits over the string text itself.
        whatsAppText.setSpan(whatsAppLogo, 0, 5, 2)
        binding.whatsAppButton.text = whatsAppText
    }

}
