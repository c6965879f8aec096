package ru.brametra.android.web

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.mainflow.MainActivityViewModel
import app.register.email.BaseHiltFragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brametra.android.web.ui.MainActivity
import splash.SplashViewModel
import stubs.backend.BackendServer

/** The object graph: view models get their repositories from App's component, built the way Hilt's managers build it. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    /** An activity whose component is the graph's activity component (as MainActivity's is). */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component by lazy {
            val retained = EntryPoints.get(application, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java)
                .retainedComponentBuilder().build()
            EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java)
                .activityComponentBuilder().activity(this).build()
        }

        override fun generatedComponent(): Any = component
    }

    /** A screen on the Hilt fragment base (the e-mail and phone screens' one). */
    class Screen : BaseHiltFragment()

    private val server = BackendServer.start(0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    private val component get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
    private fun provided(name: String) = (component.javaClass.getField(name).get(component) as Provider<*>).get()
    private fun stateStore(viewModel: SplashViewModel) =
        SplashViewModel::class.java.getDeclaredField("animationRepository").apply { isAccessible = true }.get(viewModel)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    @Test
    fun hiltFactoryBuildsViewModelsFromTheGraph() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val viewModels = ViewModelProvider(host, DefaultViewModelFactories.getActivityFactory(host, host.defaultViewModelProviderFactory))
        val main = viewModels[MainActivityViewModel::class.java]
        assertSame(provided("feedRepository"), main.deepLinkRepository)
        assertSame(provided("dataStoreProvider"), main.animationRepository)
        // A screen's view model comes through the fragment component and shares the activity's StateStore.
        val screen = Screen().also { host.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        assertSame(main.animationRepository, stateStore(ViewModelProvider(screen)[SplashViewModel::class.java]))
    }

    @Test
    fun launchedScreensGetTheGraphsSingletons() {
        assumeTrue("the app's data-binding mapper is not built yet",
            runCatching { Class.forName("ru.brametra.android.web.DataBinderMapperImpl") }.isSuccess)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(provided("feedRepository"), activity.viewModel.deepLinkRepository)
        // The splash screen's view model shares the activity's StateStore (the logo-animation handshake).
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        assertSame(activity.viewModel.animationRepository, stateStore(ViewModelProvider(splash)[SplashViewModel::class.java]))
    }
}
