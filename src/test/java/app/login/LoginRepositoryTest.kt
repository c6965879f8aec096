/*
 * Builds LoginRepositoryImpl from Retrofit, OkHttp with HeadersInterceptor, Gson and
 * SharedPreferences against a local BackendServer on port 0. It then checks what a password
 * sign-in writes and what a quick repeat returns. Each test gets a new server and repository, and
 * stop() shuts the server down afterwards.
 */
package app.login

import android.content.Context
import android.os.Looper
import api.AuthApi
import app.auth.ErrorResult
import app.network.HeadersInterceptor
import app.resources.ContextStringResources
import app.upload.UserRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.registeredUser
import stubs.backend.BackendServer
import stubs.shadows.ShadowFirebaseMessaging

/**
 * The login repository as the app component builds it, against the stand-in backend: what the login
 * screen's tests (LoginFragmentTest) can't see, the push token and the throttle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowFirebaseMessaging::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class LoginRepositoryTest {
    private val server = BackendServer.start(0)
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The assertions read the storedToken, longToken and messageServiceToken keys that
     * UserRepositoryImpl writes into this file.
     */
    private val prefs = context.getSharedPreferences("ru.brametra.android.web", Context.MODE_PRIVATE)
    private val http = OkHttpClient.Builder().addInterceptor(HeadersInterceptor()).build()
    private val repository = LoginRepositoryImpl(
        Retrofit.Builder().baseUrl(server.baseUrl()).client(http)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(AuthApi::class.java),
        UserRepositoryImpl(prefs),
        ContextStringResources(context)
    )

    @After
    fun stop() = server.stop()

    @Test
    fun passwordSignInStoresBothTokensAndSendsThePushToken() = runBlocking {
        server.registeredUser("ann@mail.test")
        // toList collects until the flow completes, so the full sequence is checked: Idle, then
        // success with REGISTRATION_COMPLETED.
        val results = repository.signInWithPassword("ann@mail.test", "secret1").toList()
        assertEquals(listOf(ErrorResult.Idle, ErrorResult.SuccessPayload(UserStatus.REGISTRATION_COMPLETED)), results)
        assertTrue(prefs.getString("storedToken", "")!!.isNotEmpty())
        // After a password sign-in, both token keys hold the same non-empty value.
        assertEquals(prefs.getString("storedToken", ""), prefs.getString("longToken", ""))
        // The push token arrives asynchronously. The loop idles the main looper and sleeps 20 ms
        // between checks, for up to 5 s, until the key appears.
        val end = System.currentTimeMillis() + 5_000
        while (prefs.getString("messageServiceToken", null) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The value must be the one ShadowFirebaseMessaging hands out.
        assertEquals(ShadowFirebaseMessaging.TOKEN, prefs.getString("messageServiceToken", null))
    }

    @Test
    fun wrongPasswordGivesTheFieldMessageAndARepeatWithinTwoSecondsGivesNothing() = runBlocking {
        server.registeredUser("cat@mail.test")
        // last() ignores the earlier emissions and checks only the final failure and its message.
        assertEquals(ErrorResult.Failure("Неверный логин или пароль"),
            repository.signInWithPassword("cat@mail.test", "wrong1").toList().last())
        // The identical second call completes without emitting anything, not even Idle.
        assertEquals(emptyList<ErrorResult>(), repository.signInWithPassword("cat@mail.test", "wrong1").toList())
    }
}
