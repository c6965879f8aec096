/*
 * Lets the login repository's helpers reach members through other names and argument orders.
 * Extension properties and functions forward to members of LoginRepositoryImpl, AuthApi,
 * Retrofit's Response and the DTOs. Top-level functions take the repository as an argument.
 * Functions named like DTO constructors map positional parameters onto the constructors' named
 * arguments. Nothing here keeps state, so each call just forwards and returns the target's result.
 */
package app.login

import api.AuthApi
import app.auth.ErrorResult
import app.auth.Result
import app.config.ValidationError
import app.resources.StringResources
import app.upload.UserRepository
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.Serializable
import retrofit2.Response
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.Source
import ru.brametra.android.web.net.WHPushKitService
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CodeVerificationRequest
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.ErrorDto
import ru.brametra.android.web.net.dto.FinalizeRegistrationRequest
import ru.brametra.android.web.net.dto.LoginByTokenRequestDto
import ru.brametra.android.web.net.dto.LoginRequest
import ru.brametra.android.web.net.dto.LoginWithoutPasswordVerificationRequest
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest
import ru.brametra.android.web.net.dto.RecoverPasswordCodeVerificationRequest
import ru.brametra.android.web.net.dto.SingleErrorDto
import ru.brametra.android.web.net.dto.SocialNetRequest
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.net.dto.TokenType
import ru.brametra.android.web.net.dto.UserDto

// The names and call forms the repository's helper files use for members declared under other
// names: Kotlin properties read through their getters, Retrofit calls with other parameter names,
// helpers called with the repository as an argument.

typealias UiState = Result<Any?>

/**
 * ErrorType and ValidationError are one type, so a value under either name compares equal to the
 * other.
 */
typealias ErrorType = ValidationError

// Results under the names the helpers reach them by through UiState / ResultState.
val Result.Companion.Loading: Result<Nothing> get() = Result.Loading
/**
 * Each read runs the getter and returns Result.Empty, so the companion names and the direct ones
 * are interchangeable.
 */
val Result.Companion.Empty: Result<Nothing> get() = Result.Empty
/**
 * T may be nullable, so Success(null) builds a success that holds null.
 */
fun <T> Result.Companion.Success(payload: T): Result<T> = Result.Success(payload)
/**
 * payload is Any, so Kotlin code cannot pass a null payload here.
 */
fun Result.Companion.Error(payload: Any): Result<Nothing> = Result.Error(payload)

/**
 * The message moves to the first position. A Pair argument picks this overload over the
 * Serializable? one, because kotlin.Pair is itself Serializable.
 */
fun ErrorResult.Companion.NotCriticalError(payload: Pair<*, *>, message: String) =
    ErrorResult.NotCriticalError(message, payload)

/**
 * The same reordering applies to any Serializable error type, including null.
 */
fun ErrorResult.Companion.NotCriticalError(errorType: Serializable?, errorMessage: String) =
    ErrorResult.NotCriticalError(errorMessage, errorType)

internal val LoginRepositoryImpl.ctx: StringResources get() = contextProvider

internal fun LoginRepositoryImpl.getLogTag() = logTag

internal fun LoginRepositoryImpl.mapErrors(errors: List<ErrorDto>) = errors.toFieldErrors()

/**
 * Maps the list with toFieldErrors, then hands the mapped list to joinMessages.
 */
internal fun LoginRepositoryImpl.joinWithLineSeparator(errors: List<ErrorDto>) = errors.toFieldErrors().joinMessages()

/**
 * The three token functions take the repository last and call its member under another name:
 * hmsTokenSend, firebaseTokenSync and firebaseMessagingToken.
 */
suspend fun hmsTokenSend(token: String, repository: LoginRepositoryImpl, isUserExists: Boolean) =
    repository.hmsTokenSend(token, isUserExists)

suspend fun syncFirebaseToken(token: String, repository: LoginRepositoryImpl, isUserExists: Boolean) =
    repository.firebaseTokenSync(token, isUserExists)

suspend fun syncFirebaseMessagingToken(token: String, repository: LoginRepositoryImpl, isUserExists: Boolean) =
    repository.firebaseMessagingToken(token, isUserExists)

/**
 * flow is cold, so nothing reaches clearMessagingCoroutine until the flow is collected. Each
 * collection calls it again with that collection's collector as this.
 */
@Suppress("FunctionName")
fun ClearMessagingCoroutine(token: String, messagingToken: String, repository: LoginRepositoryImpl) =
    flow<UiState> { repository.clearMessagingCoroutine(token, messagingToken, this) }

fun UserRepository.getLongToken() = getUserId()

/** sendUnauthorizedFirebaseToken as the continuation helper calls it; without a token there is nothing to send. */
internal suspend fun LoginRepositoryImpl.sendUnauthorizedMessagingServiceToken(token: String?, deviceType: DeviceType?, source: Source?) {
    // All three values must be present. If token, deviceType or source is null, nothing is sent
    // and the call returns at once.
    if (token != null && deviceType != null && source != null) sendUnauthorizedFirebaseToken(token, deviceType, source)
}

/**
 * Each read of tagLazy builds a new Lazy. Its value, WHPushKitService's simple class name, is
 * computed on that Lazy's first value access.
 */
val WHPushKitService.Companion.tagLazy get() = lazy { WHPushKitService::class.simpleName }

/**
 * Reads body() and errorBody() in property form, and each read calls the Retrofit method again.
 */
val <T> Response<T>.body: T? get() = body()
val Response<*>.errorBody: ResponseBody? get() = errorBody()

/**
 * Getter-style functions for Kotlin properties, so helpers written as getData() or getMessage()
 * read the property directly.
 */
fun <T> DataResponse<T>.getData() = data
fun SingleErrorDto.getName() = name
fun SingleErrorDto.getMessage() = message
fun ErrorDto.getMessage() = message
fun UserDto.getStatus() = status
fun UserDto.getToken() = token
fun SocialNetClients.getClientId() = clientId
fun TokenType.getServerType() = serverType
fun CodeVerificationType.getServerTypeString() = serverTypeString

/**
 * These suspend wrappers pass their arguments unchanged to AuthApi's calls of the same name, with
 * the FCMToken string first.
 */
suspend fun AuthApi.loginWithoutPassword(request: LoginRequest) = loginWithoutPassword(request)

suspend fun AuthApi.loginWithoutPasswordResend(request: LoginRequest) = loginWithoutPasswordResend(request)

suspend fun AuthApi.resendRegistrationCode(FCMToken: String, request: CodeVerificationRequest) =
    resendRegistrationCode(FCMToken, request)

suspend fun AuthApi.verifyRegistrationCode(FCMToken: String, request: CodeVerificationRequest) =
    verifyRegistrationCode(FCMToken, request)

suspend fun AuthApi.finalizeRegistration(FCMToken: String, request: FinalizeRegistrationRequest) =
    finalizeRegistration(FCMToken, request)

// The request DTOs under the parameter names the helpers construct them with.

fun LoginRequest(login: String, password: String?, device: String?) =
    LoginRequest(login = login, password = password, deviceId = device)

/**
 * The four-argument form adds codeVerificationType. The three-argument form above leaves it at the
 * constructor's default.
 */
fun LoginRequest(login: String, password: String?, device: String?, typeCode: String?) =
    LoginRequest(login = login, password = password, deviceId = device, codeVerificationType = typeCode)

/**
 * phone becomes username and typeCode becomes type, and code may be null.
 */
fun LoginWithoutPasswordVerificationRequest(phone: String, code: String?, typeCode: String, device: String?) =
    LoginWithoutPasswordVerificationRequest(username = phone, code = code, type = typeCode, deviceId = device)

/**
 * deviceType fills the DTO's type field.
 */
fun LoginByTokenRequestDto(token: String, device: String?, deviceType: String?) =
    LoginByTokenRequestDto(token = token, deviceId = device, type = deviceType)

/**
 * yaid fills token, gaid fills idToken and appType fills clientId. Either of the first two may be
 * null.
 */
fun SocialNetRequest(yaid: String?, gaid: String?, appType: String, device: String?) =
    SocialNetRequest(token = yaid, idToken = gaid, clientId = appType, deviceId = device)

fun CodeVerificationRequest(codeValue: String?, type: String) = CodeVerificationRequest(code = codeValue, type = type)

fun MessageServiceTokenRequest(FCMToken: String) = MessageServiceTokenRequest(messageServiceToken = FCMToken)

/**
 * The first parameter fills userName, so whatever is passed there is sent as the user name.
 */
fun RecoverPasswordCodeVerificationRequest(passwordRecoveryCodeVerificationServerToken: String, type: String) =
    RecoverPasswordCodeVerificationRequest(userName = passwordRecoveryCodeVerificationServerToken, type = type)

/**
 * deviceName fills deviceId. middleName and metro may be null, and the other fields may not.
 */
fun FinalizeRegistrationRequest(
    firstName: String,
    middleName: String?,
    lastName: String,
    city: CitySuggestionDto,
    country: CountrySuggestionDto,
    deviceName: String?,
    metro: List<SuggestedMetroDto>?,
) = FinalizeRegistrationRequest(
    firstName = firstName, lastName = lastName, middleName = middleName, city = city, country = country,
    deviceId = deviceName, metro = metro
)
