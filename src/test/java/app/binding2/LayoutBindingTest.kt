/*
 * Robolectric tests that inflate layouts through DataBindingUtil and check which generated binding
 * class comes back. They also bind data into the vacancy card and the metro row and read the
 * resulting views. Every test inflates with the same activity's inflater, and inflate() passes no
 * parent and does not attach.
 */
package app.binding2

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import app.ui.MetroAdapter
import app.vacancy.entity.MetroEntity
import app.vacancy.preview.VacancyPreviewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brametra.android.web.BR
import ru.brametra.android.web.R

/**
 * Every data-binding layout through DataBindingUtil, androidx's mapper and the app's mapper, under App (which sets the
 * default DataBindingComponent) and an activity's inflater (activity_main holds a FragmentContainerView).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * JUnit creates a new instance for each test, so each test builds and sets up its own
     * activity.
     */
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    /**
     * The result is typed as ViewDataBinding, and tests cast it to the concrete binding they read.
     */
    private fun inflate(layout: Int) = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)

    @Test
    fun eachLayoutGetsItsBinding() {
        // Each entry pairs a layout with the class DataBindingUtil must return; a layout not in
        // this map is not checked.
        val expected = mapOf(
            R.layout.activity_main to SplashBindingImpl::class, R.layout.dialog_disabled_permissions to DialogBinding::class,
            R.layout.dialog_register_first to RegisterBinding::class, R.layout.fragment_browser to WebViewBindingImpl::class,
            R.layout.fragment_complete_profile to ProfileFormBinding::class, R.layout.fragment_email to TermsEmailBinding::class,
            R.layout.fragment_error to ErrorScreenBinding::class, R.layout.fragment_login to LoginFormBinding::class,
            R.layout.fragment_phone to PhoneInputBindingImpl::class, R.layout.fragment_register to AuthFormBindingImpl::class,
            R.layout.fragment_splash to NoInternetBinding::class, R.layout.fragment_vacancy_details to VacancyDetailsBinding::class,
            R.layout.fragment_vacancy_preview_list to ListBinding::class, R.layout.fragment_verification to VerificationCodeBinding::class,
            R.layout.fragment_web to WebScreenBinding::class, R.layout.framgnet_restore to RestoreBinding::class,
            R.layout.item_metro to IndicatorItemBinding::class, R.layout.item_review to RatingCardBinding::class,
            R.layout.item_selected_metro to LineIndicatorBinding::class, R.layout.item_vacancy_preview to ResumeItemBinding::class,
        )
        // Compares exact runtime classes, so a subclass of the expected type would not match.
        expected.forEach { (layout, type) -> assertEquals(type.java, inflate(layout).javaClass) }
    }

    @Test
    fun vacancyCardShowsItsBoundVacancy() {
        val card = inflate(R.layout.item_vacancy_preview) as ResumeItemBinding
        // Starts from the first default vacancy and changes only the id, to 7, and the title. The
        // salary assertion below depends on the default salary fields.
        val vacancy = VacancyPreviewState().vacancies[0].vacancy.let { it.copy(vacancyEntity = it.vacancyEntity.copy(vacancyId = 7L, title = "Курьер")) }
        card.setVariable(BR.item, vacancy)
        // executePendingBindings applies the variable at once, so the views can be read on the
        // next line.
        card.executePendingBindings()
        assertEquals("Курьер", card.titleView.text.toString())
        // The expected text is read from the string resource rather than written as a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.salary_is_negotiable), card.salaryView.text.toString())
    }

    @Test
    fun vacancyCardBoundBeforeItsVacancyShowsUnknownExperience() {
        val card = inflate(R.layout.item_vacancy_preview) as ResumeItemBinding
        // No item is set, so the layout's expressions run with a null item and must produce the
        // unknown-experience text.
        card.executePendingBindings()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.experience_unknown), card.experienceView.text.toString())
    }

    @Test
    fun metroRowWithAColorThatDoesNotParseIsUntinted() {
        val adapter = MetroAdapter()
        // A bare FrameLayout parent and view type 0 are enough to create a holder.
        val row = adapter.onCreateViewHolder(FrameLayout(inflater.context), 0)
        val station = MetroEntity(11L, "Тверская", "Замоскворецкая", "2", "2DBE2C", "Москва")
        // Position 0 has a six-character color and position 1 a three-character one; both are
        // bound to the same holder.
        adapter.metros = listOf(station, station.copy(id = 12L, stationColor = "2DB"))
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // Binding a color that parses first and then one that does not checks that the second bind
        // leaves no tint behind.
        assertNull(row.binding.iconImage.colorFilter)
    }
}
