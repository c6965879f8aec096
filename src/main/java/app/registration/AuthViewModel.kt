/*
 * Holds the register screen's form state, inputs, one-shot events and one busy flag, plus the
 * nested types the binding reads. Fragments observe the LiveData fields, while phone changes go
 * out through a shared flow. Work is done by action classes that take the view model, run in
 * viewModelScope or in the caller's coroutine. The repository extensions below let registration
 * routines call by their own names.
 */
package app.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import app.resources.StringResources
import app.support.Event
import app.upload.UserRepository
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import metric.MetricRepository
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.MetricKeys
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus

/**
 * The register screen's view model. The screen's routines name it RegisterViewModel, the DI, the
 * fragment and the binding AuthViewModel: the state lives here, the nested types the binding reads
 * in AuthViewModel. Several names the routines use stand for one thing: login = email, errorMessage
 * = errorEvents = toast, navigationEvent = registerEvents = navigation, and the one busy flag.
 */
open class RegisterViewModel(
    @JvmField val loginRepository: LoginRepository,
    @JvmField val resources: StringResources,
    val userRepository: UserRepository,
    val metricRepository: MetricRepository,
    val phoneNumberUtil: PhoneNumberUtil,
) : ViewModel() {
    /**
     * Each getter returns the constructor object, so the names never differ.
     */
    val resourceProvider get() = resources
    val registrationService get() = userRepository
    val profileRepository get() = userRepository
    val socialRegistration get() = metricRepository
    /**
     * ClassNameProvider is called once, on first read of value.
     */
    val logTag: Lazy<String?> = lazy(ClassNameProvider)

    /**
     * state and formState are this same object, so posting to any of them updates all observers.
     */
    @JvmField
    val mutableState = MutableLiveData(AuthViewModel.AuthState())
    @JvmField
    val state: MutableLiveData<AuthViewModel.AuthState> = mutableState
    val formState get() = mutableState

    @JvmField
    val login = MutableLiveData<String>()
    /**
     * email is the same LiveData as login.
     */
    val email get() = login
    @JvmField
    val password = MutableLiveData<String>()
    /**
     * Starts false, so terms count as unaccepted until the user acts.
     */
    @JvmField
    val termsAccepted = MutableLiveData(false)
    @JvmField
    val loading = MutableLiveData<Boolean>()
    /** Nothing turns the phone check off; the binding checks the phone unless this is true. */
    @JvmField
    val phoneCheckDisabled = MutableLiveData<Boolean>()
    /** The picker's full number (country code and digits, no "+"), as sent to the server. */
    @JvmField
    val phone = MutableLiveData<String>()
    /**
     * Has no value until something posts one.
     */
    @JvmField
    val phoneNumberValid = MutableLiveData<Boolean>()

    @JvmField
    val errorMessage = MutableLiveData<Event<String>>()
    val errorEvents get() = errorMessage
    val toast: LiveData<Event<String>> get() = errorMessage
    @JvmField
    val navigationEvent = MutableLiveData<Event<AuthViewModel.AuthEvent>>()
    val registerEvents get() = navigationEvent
    val navigation: LiveData<Event<AuthViewModel.AuthEvent>> get() = navigationEvent
    @JvmField
    val userDeletedEvent = MutableLiveData<Event<Unit>>()
    /**
     * A read-only view of userDeletedEvent.
     */
    val deletedUser: LiveData<Event<Unit>> get() = userDeletedEvent
    /** Google sign-up asked for. */
    @JvmField
    val googleSignUpEvent = MutableLiveData<Event<Unit>>()
    /**
     * oneTap carries the Google sign-up events.
     */
    val oneTap: LiveData<Event<Unit>> get() = googleSignUpEvent
    /** Yandex sign-up asked for. */
    @JvmField
    val yandexSignUpEvent = MutableLiveData<Event<Unit>>()
    /**
     * oneTapFailure carries the Yandex sign-up events, despite its name.
     */
    val oneTapFailure: LiveData<Event<Unit>> get() = yandexSignUpEvent

    /** Set while a registration or a sign-in runs: the binding ignores the submit, Google and Yandex clicks. */
    @JvmField
    var busy = false
    /**
     * All three names delegate to busy: setting isRegistering true makes isOneTapLaunching and
     * isRequestRunning read true as well.
     */
    var isRequestRunning by ::busy
    var isRegistering by ::busy
    var isOneTapLaunching by ::busy

    /** Digits of a full number of the selected country (RegisterFragment.phoneLengthOf). */
    var phoneLength: Int? = null
    /**
     * Null until a country's length is set.
     */
    val maxPhoneLength get() = phoneLength

    /**
     * With no replay or buffer, an emit while nobody collects returns at once and the event is
     * lost.
     */
    val phoneChanges = MutableSharedFlow<app.registration.RegisterEvent>()
    /**
     * A read-only view of phoneChanges.
     */
    val eventFlow: Flow<app.registration.RegisterEvent> = phoneChanges

    /**
     * Builds a new action on each call and suspends until it finishes.
     */
    suspend fun onPhoneNumberChanged() = PhoneChangedAction(this)()

    /**
     * Runs synchronously; a null status is passed to the action as it is.
     */
    fun navigateByUserStatus(status: UserStatus?) = NavigateByStatusAction(status, this).execute()

    /**
     * Returns at once; the sign-in runs in viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun signInWithSocialNet(token: String, clients: SocialNetClients) {
        viewModelScope.launch { SignInSocialMediaAction(this@RegisterViewModel, token, clients)() }
    }

    /** The navigation steps under the names the status routine uses. */
    object RegisterEvent {
        /**
         * Each name maps to an AuthEvent whose own name does not match the step.
         */
        val SMS_CODE_VERIFICATION = AuthViewModel.AuthEvent.ESIA_NOT_FOUND
        val COMPLETE_PROFILE = AuthViewModel.AuthEvent.MSK_NOT_FOUND
        val PHONE_VERIFICATION = AuthViewModel.AuthEvent.REDIRECT_TO_PHONE
        val ADD_EMAIL = AuthViewModel.AuthEvent.REDIRECT_TO_EMAIL
        /**
         * The logged-in area is reached through ABORT_WHILE_INIT.
         */
        val LOGGED_AREA = AuthViewModel.AuthEvent.ABORT_WHILE_INIT
    }
}

/**
 * Only adds nested types; it passes its dependencies to RegisterViewModel.
 */
class AuthViewModel(
    loginRepository: LoginRepository,
    resources: StringResources,
    userRepository: UserRepository,
    metricRepository: MetricRepository,
    phoneNumberUtil: PhoneNumberUtil,
) : RegisterViewModel(loginRepository, resources, userRepository, metricRepository, phoneNumberUtil) {

    /**
     * The form is shown with a password or without one; WITH_PASSWORD is the default.
     */
    enum class PasswordMode { WITH_PASSWORD, WITHOUT_PASSWORD }

    /**
     * Where the register screen goes next (RegisterNavigationObserver). The names don't tell the step:
     * ESIA_NOT_FOUND is the code verification after a status, SIGN_UP_OPERATOR_PHONE_INVALID the one
     * after a registration, MSK_NOT_FOUND the profile, ABORT_WHILE_INIT the logged-in web screen.
     */
    enum class AuthEvent {
        ABORT_WHILE_INIT,
        /**
         * The one event the status names don't use, reached as ScreenType.LOGIN.
         */
        REDIRECT_TO_LOGIN,
        ESIA_NOT_FOUND,
        MSK_NOT_FOUND,
        /**
         * Follows a registration, as against ESIA_NOT_FOUND after a status.
         */
        SIGN_UP_OPERATOR_PHONE_INVALID,
        REDIRECT_TO_PHONE,
        REDIRECT_TO_EMAIL,
    }

    /**
     * JvmField makes LOGIN a static-like field readable from the binding's Java.
     */
    object ScreenType {
        @JvmField
        val LOGIN = AuthEvent.REDIRECT_TO_LOGIN
    }

    /**
     * The form: countryCode is the picker's country name code ("RU") and phoneNumber the typed
     * number, checked together by the binding; hint is the country's example number.
     */
    data class AuthState(
        @JvmField val function: Function = Function.EMPLOYEE,
        @JvmField val passwordMode: PasswordMode = PasswordMode.WITH_PASSWORD,
        @JvmField val hint: String? = null,
        @JvmField val phoneNumber: String? = null,
        @JvmField val countryCode: String? = null,
    ) {
        /**
         * A bit set in mask means the argument uses its default. passwordMode is the second
         * parameter, so it is applied only when bit value 2 is clear and it isn't null. For
         * example, mask 0 with WITHOUT_PASSWORD copies, while mask 2 returns the same instance
         * unchanged. The other four arguments are ignored.
         */
        companion object {
            /** The binding's (compiled Java) form of copy(passwordMode = …), the only field it changes. */
            @JvmStatic
            fun `copy$default`(
                state: AuthState, passwordMode: PasswordMode?, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int,
            ) = if (mask and 2 == 0 && passwordMode != null) state.copy(passwordMode = passwordMode) else state
        }
    }
}

/** The phone watcher's name for the typed number. */
fun AuthViewModel.AuthState.copy(phoneInput: String) = copy(phoneNumber = phoneInput)

/**
 * Lets files in this package name the mode without the outer class.
 */
typealias PasswordMode = AuthViewModel.PasswordMode

/** Before the request: the contacts being registered are kept on the device (as the restore screen's fallbacks). */
fun UserRepository.checkContacts(phone: String, email: String) = updateProfile(phone, email)

/**
 * After the request succeeds, with the same e-mail: the server has checked it (its errors come back as
 * Result.Error), checkContacts has already kept it, and the verification screen then keeps its own
 * contacts (requestVerification), so nothing is left to do here.
 */
@Suppress("UNUSED_PARAMETER")
fun UserRepository.checkEmail(email: String) = Unit

/** After a registration or a social sign-in: the user counts as registered. */
fun UserRepository.finishRegistration() = markRegistered()

/**
 * Loading the profile is the same markRegistered call as finishRegistration.
 */
fun UserRepository.loadProfile() = markRegistered()

/**
 * Sends the fixed registration-complete metric key.
 */
suspend fun MetricRepository.logRegistration() = sendMetric(MetricKeys.REGISTER_COMPLETE.key)

/**
 * Both social-sign-up names make the same sendSocialMetric call and suspend until it returns.
 */
suspend fun MetricRepository.logSocialSignUp(clients: SocialNetClients) = sendSocialMetric(clients)

suspend fun MetricRepository.awaitSocialRegistration(clients: SocialNetClients) = sendSocialMetric(clients)
