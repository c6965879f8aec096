/*
 * Launches MainActivity under Robolectric with the app's Hilt component. It checks by identity
 * that the activity's and the splash screen's view models hold the instances the component
 * provides. The app.baseUrl property is set to the local server's URL when the test instance is
 * created and cleared in tearDown.
 */
package ru.brametra.android.web

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brametra.android.web.ui.MainActivity
import splash.SplashViewModel
import stubs.backend.BackendServer

/** The object graph: the launched activity's and the splash screen's view models get their repositories from App's component. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val server = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun screensGetTheGraphsSingletons() {
        // The application is the GeneratedComponentManager, so its component is the app-wide
        // graph.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        // Reads a public Provider field of the generated component by reflection and returns its
        // instance; a field that does not exist throws NoSuchFieldException.
        fun provided(name: String) = (component.javaClass.getField(name).get(component) as Provider<*>).get()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // assertSame compares identity, so equal but distinct instances fail.
        assertSame(provided("deepLinkRepository"), activity.viewModel.deepLinkRepository)
        assertSame(provided("stateStore"), activity.viewModel.animationRepository)

        // The splash screen's view model comes through the fragment component and shares the activity's
        // StateStore (the logo-animation handshake).
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // The field is not public, so it is made accessible before reading.
        val store = SplashViewModel::class.java.getDeclaredField("animationRepository").apply { isAccessible = true }
        // ViewModelProvider(splash) returns the fragment's existing view model, so the field read
        // belongs to the live screen.
        assertSame(activity.viewModel.animationRepository, store.get(ViewModelProvider(splash)[SplashViewModel::class.java]))
    }
}
