/*
 * Shows the email step of registration: the view inflates a data-bound form, hands it the view
 * model, starts the view-model subscription and fills the form's error text with a consent
 * sentence whose three document names carry click spans. onCreateView must run before
 * onViewCreated, since it sets the lateinit binding that the later method reads. The sentence is
 * built by appending pieces in a fixed order, and the span offsets are computed from the string
 * lengths to match that order.
 */
package ru.brametra.android.web.ui.register.email

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.FormBaseBinding
import app.register.email.BaseHiltFragment
import app.register.email.EmailViewModel
import registeremail.PersonalDataSpan
import registeremail.PrivacyPolicySpan
import app.register.email.SubscribeToViewModelContinuation
import registeremail.UserAgreementSpan
import ru.brametra.android.web.R

class EmailFragment : BaseHiltFragment() {

    private val viewModel by viewModels<EmailViewModel>()

    private lateinit var binding: FormBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FormBaseBinding>(
                inflater,
                R.layout.fragment_email,
                container,
                false
            )
            .apply {
                // Makes the binding observe LiveData with the view's lifecycle, so layout updates
                // stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }.also {
                binding = it
            }.root
    }

    override fun onViewCreated(view: View) {
        // Gives the layout expressions the view model to read from.
        binding.viewModel = viewModel
        // The subscription runs only while the fragment is at least STARTED and is suspended
        // whenever it drops below that state.
        lifecycleScope.launchWhenStarted(
            SubscribeToViewModelContinuation(viewModel, this, null)
        )

        val privacyPolicySpan = PrivacyPolicySpan(this@EmailFragment)
        val userAgreementSpan = UserAgreementSpan(this@EmailFragment)
        val personalDataSpan = PersonalDataSpan(this@EmailFragment)

        val userTermsAccept = getString(R.string.user_terms_accept)
        val userAgreement = getString(R.string.user_agreement)
        val userPrivacyPolicy = getString(R.string.user_privacy_policy)
        val userTermOfUserAnd = getString(R.string.user_term_of_user_and)
        val userPersonalData = getString(R.string.user_personal_data)

        // Positions of the clickable parts, separators included
        val userAgreementBeginning = userTermsAccept.length+1
        // For example, if the accept text has 10 characters, the agreement starts at 11, just
        // after the space.
        val userAgreementEnd = userAgreementBeginning + userAgreement.length
        // Skips the two characters of the comma and space that follow the agreement.
        val privacyPolicyBeginning = userAgreementEnd+2
        val privacyPolicyEnd = privacyPolicyBeginning + userPrivacyPolicy.length
        val personalDataBeginning = privacyPolicyEnd + 3
        val personalDataEnd = personalDataBeginning + userPersonalData.length

        val ssb = SpannableStringBuilder()

        val fcsWhite = ForegroundColorSpan(resources.getColor(R.color.white))
        ssb.inSpans(fcsWhite) {
            append(userTermsAccept)
        }

        ssb.append(" ")

        ssb.append(userAgreement)

        ssb.append(", ")

        ssb.append(userPrivacyPolicy)

        ssb.append(" ")

        val fcsWhite2 = ForegroundColorSpan(resources.getColor(R.color.white))
        ssb.inSpans(fcsWhite2) {
            append(userTermOfUserAnd)
        }

        ssb.append(" ")

        ssb.append(userPersonalData)

        // Spans are attached only after the whole text is built; any offset past the text's length
        // makes setSpan throw an IndexOutOfBoundsException.
        ssb.setSpan(userAgreementSpan, userAgreementBeginning, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(privacyPolicySpan, privacyPolicyBeginning, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(personalDataSpan, personalDataBeginning, personalDataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.errorText.apply {
            // Without this movement method, taps on clickable spans in the text are not
            // dispatched.
            movementMethod = LinkMovementMethod.getInstance()
            // Hides the press highlight that would be drawn over a tapped link.
            highlightColor = this@EmailFragment.resources.getColor(R.color.transparent)
            text = ssb
        }
    }
}
