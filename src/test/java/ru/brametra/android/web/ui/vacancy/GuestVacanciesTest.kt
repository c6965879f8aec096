/*
 * Drives the guest vacancy list and details screens inside MainActivity under Robolectric, on a
 * fixed 360×640 dp xhdpi screen, against a BackendServer owned by the test instance. @Before takes
 * the device offline, then openList builds the activity, navigates straight to the list and stores
 * host and nav for later checks. Tests read the adapter's rows, view holders and ShadowDrawable
 * foregrounds, click through rows and details, and wait with a local until that alternates looper
 * idling with short sleeps. stop shuts the server down and clears app.baseUrl.
 */
package ru.brametra.android.web.ui.vacancy

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.shadow.ShadowDrawable
import app.vacancy.preview.VacancyPreviewAdapter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.MainActivity
import ru.brametra.android.web.until
import ru.brametra.android.web.ui.dialog.RegisterFirstDialog
import ru.brametra.android.web.ui.vacancy.preview.details.VacancyDetailsFragment
import ru.brametra.android.web.ui.vacancy.preview.list.VacancyPreviewListFragment
import stubs.backend.BackendServer

/**
 * The guest vacancy screens as MainActivity hosts them. Nothing in the app navigates to the list, so
 * the test opens its destination on the activity's NavController.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GuestVacanciesTest {
    private val backend = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    /**
     * nav and host are set by openList; reading them before it runs throws.
     */
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    /** The splash screen waits while the device is offline, so it stays behind the screens under test. */
    @Before
    fun offline() {
        // Clearing the active network info makes ConnectivityManager report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("app.baseUrl")
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Makes up to 400 rounds of idling and checking, with 25 ms sleeps between them, about ten
     * seconds in all. Sleeping gives work on other threads, such as server replies, time to arrive
     * before the next round.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(400) {
            idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    private fun openList(): VacancyPreviewListFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        nav.navigate(R.id.vacancyPreviewListFragment)
        idle()
        // The cast throws if the list is not the primary fragment after the navigation.
        return host.childFragmentManager.primaryNavigationFragment as VacancyPreviewListFragment
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, and the
     * cast then fails, so only rows that are laid out can be read.
     */
    private fun VacancyPreviewListFragment.row(position: Int) =
        binding.itemList.findViewHolderForAdapterPosition(position) as VacancyPreviewAdapter.VacancyViewHolder

    @Test
    fun listShowsSkeletonRowsThenStoredVacanciesAndItsActions() {
        // the server answers only once the skeleton rows are checked
        val list = synchronized(backend) {
            openList().also {
                // Before any data arrives, the adapter holds three placeholder rows with ids -1,
                // -2 and -3, and the first row's foreground drawable is visible.
                assertEquals(listOf(-1L, -2L, -3L), it.adapter.vacancies.map { it.vacancy.vacancyEntity.vacancyId })
                assertTrue((it.row(0).binding.root.foreground as ShadowDrawable).visible)
            }
        }

        // Once the lock is released, the two stored vacancies, ids 1 and 2, replace the
        // placeholders and the foreground is hidden.
        until("the stored vacancies") { list.adapter.vacancies.size == 2 }
        assertEquals(listOf(1L, 2L), list.adapter.vacancies.map { it.vacancy.vacancyEntity.vacancyId })
        assertFalse((list.row(0).binding.root.foreground as ShadowDrawable).visible)

        list.row(0).binding.infoText.performClick()
        until("the row expanded") { list.adapter.vacancies[0].isExpanded }

        // For a guest, the primary button opens the register-first dialog rather than acting on
        // the vacancy.
        list.row(0).binding.primaryButton.performClick()
        until("the register-first dialog") { nav.currentDestination?.id == R.id.registerFirstDialog }
    }

    @Test
    fun detailsShowTheStoredVacancyAndClose() {
        val list = openList()
        until("the stored vacancies") { list.adapter.vacancies.size == 2 }
        list.row(0).binding.secondaryButton.performClick()
        until("the details") { nav.currentDestination?.id == R.id.vacancyDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment as VacancyDetailsFragment
        // One item in the review adapter is taken as the sign that the vacancy has loaded into the
        // details screen.
        until("the vacancy") { details.reviewAdapter.itemCount == 1 }
        assertEquals("Оператор колл-центра", details.binding.titleText.text.toString())
        assertEquals("ООО «Связь»", details.binding.employerName.text.toString())
        assertEquals("Тверская", details.metroAdapter.metros.single().stationName)
        assertEquals(details.getString(R.string.experience_unknown), details.binding.aboutText.text.toString())

        // a guest's apply leads to the login screen, contact to the register screen
        details.binding.applyButton.performClick()
        until("the login screen") { nav.currentDestination?.id == R.id.loginFragment }
        // Popping the back stack returns to the same details fragment. Its view is rebuilt, so the
        // wait checks for the view before the next click.
        nav.popBackStack()
        until("the details again") { details.view != null }
        details.binding.contactButton.performClick()
        until("the register screen") { nav.currentDestination?.id == R.id.registerFragment }
        nav.popBackStack()
        until("the details again") { details.view != null }

        // For a guest, the favourite icon returns to the list, whose view is created again.
        details.binding.favoriteIcon.performClick()
        until("the list again") { nav.currentDestination?.id == R.id.vacancyPreviewListFragment && list.binding.itemList.childCount > 0 }
        // the list's view was made anew: one collector of the list state, not one more for each view
        ShadowLog.clear()
        list.row(1).binding.infoText.performClick()
        until("the row expanded") { list.adapter.vacancies[1].isExpanded }
        // A collector left over from an earlier view would log a second time for the same click,
        // making the count exceed 1.
        assertEquals(1, ShadowLog.getLogsForTag(list.logTag).size)
    }

    @Test
    fun endOfTheListPromptsRegistrationOnce() {
        val list = openList()
        until("the stored vacancies") { list.adapter.vacancies.size == 2 }
        // Rows must be laid out before scrolling, or scrollBy has nothing to move.
        until(list.requireActivity(), "the rows laid out") { list.binding.itemList.childCount > 0 }
        // The list scrolls horizontally. 5000 px reaches its end, then 10 px back and 10 px
        // forward reach the end a second time, which must not open a second dialog.
        list.binding.itemList.scrollBy(5000, 0)
        list.binding.itemList.scrollBy(-10, 0)
        list.binding.itemList.scrollBy(10, 0)
        until(list.requireActivity(), "the register-first dialog") { host.childFragmentManager.fragments.any { it is RegisterFirstDialog } }
        // One more idle lets any second dialog be added before the count.
        idle()
        assertEquals(1, host.childFragmentManager.fragments.count { it is RegisterFirstDialog })
    }

    @Test
    fun listShowsItsErrorStateWhenTheServerFails() {
        // The first request to the main vacancy path answers 500, which the view model exposes as
        // isError; the title text is shown and the list is hidden.
        backend.failNext("api/vacancy/main", 500)
        val list = openList()
        until("the error state") { list.viewModel.uiState.value.isError }
        assertEquals(View.VISIBLE, list.binding.titleText.visibility)
        assertEquals(View.GONE, list.binding.itemList.visibility)
    }
}
