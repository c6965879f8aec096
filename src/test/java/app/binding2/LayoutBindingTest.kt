package app.binding2

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brametra.android.web.R

/** Each data-binding layout inflates through DataBindingUtil and the app's mapper into its binding class. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    private val layouts = mapOf(
        R.layout.activity_main to SplashBindingImpl::class.java,
        R.layout.dialog_disabled_permissions to DialogBinding::class.java,
        R.layout.dialog_register_first to RegisterBinding::class.java,
        R.layout.fragment_browser to WebViewBindingImpl::class.java,
        R.layout.fragment_complete_profile to ProfileFormBinding::class.java,
        R.layout.fragment_email to TermsEmailBinding::class.java,
        R.layout.fragment_error to NoInternetBinding2::class.java,
        R.layout.fragment_login to LoginFormBinding::class.java,
        R.layout.fragment_phone to PhoneInputBinding2::class.java,
        R.layout.fragment_register to AuthFormBindingImpl::class.java,
        R.layout.fragment_splash to NoInternetBinding::class.java,
        R.layout.fragment_vacancy_details to VacancyDetailsBinding::class.java,
        R.layout.fragment_vacancy_preview_list to ListBinding::class.java,
        R.layout.fragment_verification to VerificationCodeBinding::class.java,
        R.layout.fragment_web to WebScreenBinding::class.java,
        R.layout.framgnet_restore to RestoreBinding::class.java,
        R.layout.item_metro to IndicatorItemBinding::class.java,
        R.layout.item_review to RatingCardBinding::class.java,
        R.layout.item_selected_metro to LineIndicatorBinding::class.java,
        R.layout.item_vacancy_preview to ResumeItemBinding::class.java,
    )

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for ((layout, bindingClass) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertEquals(bindingClass, binding.javaClass)
            // the first pass runs without a view model, and the root view knows its binding
            binding.executePendingBindings()
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root as View))
        }
    }
}
