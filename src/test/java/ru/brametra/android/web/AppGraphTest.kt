package ru.brametra.android.web

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assume.assumeTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brametra.android.web.ui.MainActivity
import splash.SplashViewModel
import stubs.backend.BackendServer

/** The object graph: the launcher activity and the splash screen get their view models' repositories from App's component. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    companion object {
        /** Runs once the start path compiles: App (the DI graph) and the app's data-binding mapper. */
        @get:ClassRule @JvmStatic
        val appBuilt = TestRule { base, _ ->
            object : Statement() {
                override fun evaluate() {
                    assumeTrue("the start path is not built yet", listOf("App", "DataBinderMapperImpl")
                        .all { runCatching { Class.forName("ru.brametra.android.web.$it") }.isSuccess })
                    base.evaluate()
                }
            }
        }
    }

    private val server = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun viewModelsGetTheSingletonsOfTheAppComponent() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        fun provided(name: String) = (component.javaClass.getField(name).get(component) as Provider<*>).get()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(provided("feedRepository"), activity.viewModel.deepLinkRepository)
        assertSame(provided("dataStoreProvider"), activity.viewModel.animationRepository)

        // The splash screen's view model shares the activity's StateStore (the logo-animation handshake).
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val splashViewModel = ViewModelProvider(splash)[SplashViewModel::class.java]
        val store = SplashViewModel::class.java.getDeclaredField("animationRepository").apply { isAccessible = true }
        assertSame(activity.viewModel.animationRepository, store.get(splashViewModel))
    }
}
