/*
 * Maps the names the login routines call onto members that exist, each forwarding to one
 * repository, view model, result or event member, sometimes changing an argument on the way. Many
 * alias properties return the same event object, so the navigation collector needs one branch per
 * target event, not per name.
 */
package app.login2

import app.auth.Result
import app.login.LoginRepository
import app.support.Event
import app.upload.UserRepository
import metric.MetricRepository
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType

// The login screen's call forms for members declared under other names.

/** The view model's state holders as the login binding reads them (flow.MutableState is a MutableStateFlow). */
fun <T> MutableStateFlow(value: T) = flow.MutableState(value)

/**
 * error has no default, so every call must pass one; it is stored as messageEvent, and inProgress
 * keeps the current value unless given.
 */
fun LoginState.copy(inProgress: Boolean = this.inProgress, error: Event<String>) =
    copy(inProgress = inProgress, messageEvent = error)

/**
 * Routines that start from Idle really hold Empty, so a when over Result must handle Empty for
 * this case.
 */
val Result.Companion.Idle: Result<Nothing> get() = Result.Empty

/**
 * The payload comes back typed as Any; callers needing text must cast it.
 */
val Result.Error.message: Any get() = payload

/**
 * A null code is sent as an empty string rather than passed on as null.
 */
fun LoginRepository.signInWithSocial(code: String?, networkType: SocialNetClients) =
    signInWithSocial(code.orEmpty(), networkType)

/**
 * Top-level form of the view model's own handleUserStatus, with the same null status passed
 * through.
 */
internal fun handleUserStatus(viewModel: LoginViewModel, status: UserStatus?) = viewModel.handleUserStatus(status)

/**
 * Refreshing the user is the same markRegistered call that finishRegistration and loadProfile
 * make.
 */
fun UserRepository.refresh() = markRegistered()

/**
 * Suspends until sendSocialMetric returns, for the given network.
 */
suspend fun MetricRepository.reportSocialSignUp(netClients: SocialNetClients) = sendSocialMetric(netClients)

// Navigation events under the names the routines emit and the navigation collector matches.
val AuthNavigationEvent.Companion.OnGoogleSignIn get() = AuthNavigationEvent.OnSignInWithGoogle
/**
 * Both Google names give the same event object.
 */
val AuthNavigationEvent.Companion.SignInWithGoogle get() = AuthNavigationEvent.OnSignInWithGoogle
/**
 * The Yandex start name gives OnYandexSignIn.
 */
val AuthNavigationEvent.Companion.StartYandexSignIn get() = AuthNavigationEvent.OnYandexSignIn
/**
 * Both registration names give OnCreateAccount.
 */
val AuthNavigationEvent.Companion.OnNavigateToRegistration get() = AuthNavigationEvent.OnCreateAccount
val AuthNavigationEvent.Companion.NavigateToRegister get() = AuthNavigationEvent.OnCreateAccount
/**
 * Both restore names give OnNavigateToPasswordRecovery.
 */
val AuthNavigationEvent.Companion.OnNavigateToRestorePassword get() = AuthNavigationEvent.OnNavigateToPasswordRecovery
val AuthNavigationEvent.Companion.NavigateToRestore get() = AuthNavigationEvent.OnNavigateToPasswordRecovery
/**
 * Finishing registration and going to the web screen both give OnNavigateToMain.
 */
val AuthNavigationEvent.Companion.OnNavigateToRegistrationCompleted get() = AuthNavigationEvent.OnNavigateToMain
val AuthNavigationEvent.Companion.NavigateToWeb get() = AuthNavigationEvent.OnNavigateToMain
/**
 * The phone step gives OnNavigateToGoogleWithoutPhone and the email step
 * OnNavigateToYandexWithoutEmail.
 */
val AuthNavigationEvent.Companion.NavigateToPhone get() = AuthNavigationEvent.OnNavigateToGoogleWithoutPhone
val AuthNavigationEvent.Companion.NavigateToEmail get() = AuthNavigationEvent.OnNavigateToYandexWithoutEmail
/**
 * Completing the profile gives OnNavigateToSmsCodeSent, not a profile event.
 */
val AuthNavigationEvent.Companion.NavigateToCompleteProfile get() = AuthNavigationEvent.OnNavigateToSmsCodeSent
/**
 * The deleted-user dialog is shown through OnNavigateToUserDeleted.
 */
val AuthNavigationEvent.Companion.ShowDeletedUserDialog get() = AuthNavigationEvent.OnNavigateToUserDeleted
val AuthNavigationEvent.Companion.NavigateToError get() = AuthNavigationEvent.OnNavigateToError

/**
 * Passes all four arguments unchanged and in order to the event's constructor, building a new
 * event each call.
 */
fun AuthNavigationEvent.Companion.OnNavigateToSmsCodeVerification(
    verificationType: VerificationType, phone: String, whatsApp: String, email: String
) = AuthNavigationEvent.OnNavigateToSmsCodeVerification(verificationType, phone, whatsApp, email)
