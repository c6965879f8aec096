/*
 * Implements the login repository on top of an auth API client and a local user store. Most
 * sign-in, verification and profile operations return a flow builder whose body runs only when
 * collected. Long-token login and social login are top-level extension functions that read the
 * HTTP response, parse error bodies with Gson, save the returned user locally, and then register
 * the push token through initMessagingService. Push registration picks a token source by store and
 * sends the token either to a user-bound endpoint or to one without a user token. A shared flow
 * carries tokens from updateVerificationCode to collectors of observeCurrentUser.
 */
package app.login

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import app.auth.AuthRequest
import api.AuthApi
import common.RateLimiter
import common.ResultState
import app.config.ValidationError
import app.auth.ErrorResult
import app.auth.Result
import app.registration.AuthViewModel.PasswordMode
import app.resources.StringResources
import app.upload.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.Source
import ru.brametra.android.web.config.Store
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.WHFirebaseMessagingService
import ru.brametra.android.web.net.WHPushKitService
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.ErrorDto
import ru.brametra.android.web.net.dto.ErrorsDto
import ru.brametra.android.web.net.dto.LoginByTokenRequestDto
import ru.brametra.android.web.net.dto.LoginDto
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest
import ru.brametra.android.web.net.dto.SingleErrorDto
import ru.brametra.android.web.net.dto.SocialNetRequest
import ru.brametra.android.web.net.dto.SuggestedMetroDto
import ru.brametra.android.web.net.dto.TokenType
import ru.brametra.android.web.net.dto.UserDto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Interface methods mostly forward to private flow builders with renamed or defaulted arguments,
 * and every collection of a returned flow starts the work again.
 */
class LoginRepositoryImpl(
    internal val authService: AuthApi,
    internal val localDataSource: UserRepository,
    internal val contextProvider: StringResources
) : LoginRepository {

    /**
     * Computed on first use and then reused as the Log tag by every log call in the class.
     */
    internal val logTag by lazy { LoginRepositoryImpl::class.simpleName }

    /**
     * Default settings mean no replay and no buffer: a value emitted while nobody collects is
     * lost, and late subscribers never see earlier values.
     */
    private val verificationChannel = MutableSharedFlow<String?>()

    /**
     * Read-only view handed out by observeCurrentUser, so collectors cannot emit into the channel.
     */
    private val messageFlow: SharedFlow<String?> = verificationChannel.asSharedFlow()

    /**
     * Only the message half of each pair is used, one per line; a null message becomes an empty
     * line, so [(PHONE,"bad"),(CODE,null)] gives "bad", a line separator, and then nothing.
     */
    internal fun List<Pair<ValidationError, String?>>.joinMessages(): String {
        return joinToString(System.lineSeparator()) { it.second.orEmpty() }
    }

    /**
     * Maps each server error by its field name. Unknown names fall to OTHER, and a field's
     * messages are joined with commas: name "code" with errors ["a","b"] becomes (CODE, "a,b"). A
     * null errors list keeps a null message.
     */
    internal fun List<ErrorDto>.toFieldErrors(): List<Pair<ValidationError, String?>> {
        return map {
            val error = when (it.name) {
                "phone" -> ValidationError.PHONE
                "code" -> ValidationError.CODE
                "password" -> ValidationError.PASSWORD
                else -> ValidationError.OTHER
            }
            error to it.errors?.joinToString(",")
        }
    }

    // Happens when all are authorized
    internal suspend fun sendMessageServiceToken(
        token: String,
        deviceType: DeviceType,
        source: Source,
    ) {
        // Without a stored bearer token the user-bound endpoint cannot be called, so the method
        // returns without sending or logging anything.
        val userToken = localDataSource.getBearerToken() ?: return

        // Both push endpoints take this same request: the raw token plus the device and source
        // names.
        val request = MessageServiceTokenRequest(token, deviceType.deviceName, source.sourceName)

        val response = authService.setUserPushToken(userToken, request)

        // A failed response is only logged; nothing is retried or thrown, so callers cannot tell
        // whether registration worked.
        if (response.isSuccessful)
            Log.d(logTag, "sendMessageServiceToken: $token")
        else
            Log.e(logTag, "sendMessageServiceFBToken: FAILED: $token")
    }

    // Happens when user logs out or unauthorized
    internal suspend fun sendUnauthorizedFirebaseToken(
        token: String,
        deviceType: DeviceType,
        source: Source
    ) {
        // Same request as sendMessageServiceToken, but posted to the endpoint that takes no bearer
        // token, so it can run when no user session exists.
        val request = MessageServiceTokenRequest(token, deviceType.deviceName, source.sourceName)
        val response = authService.setPushToken(request)

        if (response.isSuccessful)
            Log.d(logTag, "sendUnauthorizedFirebaseToken: $token")
        else
            Log.e(logTag, "sendUnauthorizedFirebaseToken: FAILED: $token")
    }

    internal fun getDeviceInfo(): String {
        // A manufacturer "X" and model "Y" give "X, Y"; this string is the device field in token
        // and social login requests.
        return Build.MANUFACTURER + ", " + Build.MODEL
    }

    /**
     * ResponseBody.string() reads the whole body, and a body can be read only once, so each error
     * body can go through only one of these parse helpers.
     */
    internal fun parseErrors(errorBody: ResponseBody): List<ErrorDto>? {
        // The TypeToken subclass keeps the generic type DataResponse<ErrorsDto>, which a plain
        // class literal would lose to erasure.
        val converted: DataResponse<ErrorsDto>? =
            Gson().fromJson(errorBody.string(), ErrorsDtoTypeToken().type)
        // Null when the JSON maps to null or has no data or errors.
        return converted?.data?.errors
    }

    /**
     * Parses the JSON body into the login name, message and user
     */
    internal fun parseLogin(errorBody: ResponseBody): Triple<String?, String?, UserDto?>? {
        val converted: DataResponse<LoginDto>? =
            Gson().fromJson(errorBody.string(), LoginDtoTypeToken().type)
        // The triple's order is exception name, message, user; loginSocialNet reads the three
        // values by position.
        return converted?.let { Triple(it.data.name, it.data.message, it.data.user) }
    }

    /**
     * Parses the JSON body into ErrorDto
     */
    internal fun parseError(errorBody: ResponseBody): ErrorDto? {
        val converted: DataResponse<ErrorDto>? =
            Gson().fromJson(errorBody.string(), ErrorDtoTypeToken().type)
        // Returns only the inner data object; the DataResponse wrapper is discarded.
        return converted?.data
    }

    /**
     * Parses the JSON body into SingleErrorDto
     */
    internal fun parseSingleError(errorBody: ResponseBody): SingleErrorDto? {
        val converted: DataResponse<SingleErrorDto>? =
            Gson().fromJson(errorBody.string(), SingleErrorDtoTypeToken().type)
        // Used by loginByLongToken for both 500 and other failure codes.
        return converted?.data
    }

    /**
     * An extension member and the plain method taking one ResponseBody compile to the same JVM
     * signature, so the receiver versions need distinct JVM names.
     */
    @JvmName("parseErrorsOf")
    internal fun ResponseBody.parseErrors() = parseErrors(this)

    @JvmName("parseLoginOf")
    internal fun ResponseBody.parseLogin() = parseLogin(this)

    @JvmName("parseErrorOf")
    internal fun ResponseBody.parseError() = parseError(this)

    @JvmName("parseSingleErrorOf")
    internal fun ResponseBody.parseSingleError() = parseSingleError(this)

    /**
     * Builds one display string from server errors: field mapping first, then one line per error
     * message.
     */
    internal fun List<ErrorDto>.joinWithLineSeparator() = toFieldErrors().joinMessages()

    /**
     * Decided only by whether the stored user id is non-blank; no token is read or checked.
     */
    override suspend fun hasLongToken(): Boolean =
        localDataSource.getUserId().isNotBlank()

    override suspend fun isLoggedIn() = hasLongToken()

    override fun requestEmailCode(email: String) = sendEmailCode(email)

    override fun requestPasswordRecovery(login: String?) = addPhoneNumberFlow(login)

    override fun requestCode(code: String, type: CodeVerificationType) =
        codeVerification(code, type)

    override fun verifyCode(phone: String?, code: String, type: CodeVerificationType) =
        loginWithoutPasswordVerificationFlow(phone, code, type)

    override fun verifyPhone(login: String, codeVerificationType: CodeVerificationType) =
        restorePasswordFlow(login, codeVerificationType)

    override fun changePassword(phone: String?, restore: Boolean) =
        restorePasswordRemote(phone, restore)

    override fun register(
        email: String?, phone: String?, password: String?, passwordMode: PasswordMode?,
    ) = registerUser(email, phone, password, passwordMode)

    override fun signInWithEmail(email: String?, skipLogout: Boolean) =
        signInWithEmailFlow(email, skipLogout)

    /**
     * With useAuthToken false, an empty or null token falls back to the stored long token sent as
     * a device token; a non-empty token is sent as an auth token without device info.
     */
    override fun signIn(token: String?) = loginByLongToken(token, false)

    override fun signInWithSocial(token: String, client: SocialNetClients) =
        signInWithSocialFlow(token, client)

    override fun signInWithPassword(login: String, password: String?) =
        signInWithPasswordFlow(login, password)

    override fun resendCode(login: String?, type: CodeVerificationType) =
        codeVerificationFlow(login, type)

    override fun sendCode(phone: String, type: CodeVerificationType) =
        sendCodeFlow(phone, type)

    override fun checkVerification(type: CodeVerificationType) =
        codeResendFlow(type)

    override fun resetPassword(phone: String?) =
        loginWithoutPasswordResendFlow(phone)

    override fun sendVerificationCode(type: CodeVerificationType) =
        sendVerificationCodeFlow(type)

    override fun updateProfile(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        city: CitySuggestionDto?,
        country: CountrySuggestionDto?,
        metroStations: List<*>
    ) = updateProfileSuspended(firstName, middleName, lastName, city, country, metroStations.filterIsInstance<SuggestedMetroDto>())

    /**
     * Logout re-registers with isUserExists set to false, so the token is reported through the endpoint
     * without a user token.
     */
    override fun logout() = initMessagingService(false)

    /**
     * Nothing is persisted here; the token is only broadcast to current collectors.
     */
    override fun saveToken(token: String) = updateVerificationCode(token)

    override fun updateVerificationCode(token: String?) {
        // Each call launches in a new scope that no caller owns, so it returns at once, is never
        // cancelled with the caller, and several quick calls may emit in any order.
        CoroutineScope(Dispatchers.Default).launch {
            verificationChannel.emit(token)
        }
    }

    /**
     * Clears the local session only; no server call is made.
     */
    override suspend fun refreshSession() = localDataSource.clearSession()

    override fun observeCurrentUser(): SharedFlow<String?> {
        return messageFlow
    }

    private fun sendEmailCode(email: String) = flow<Result<UserStatus>> { addEmailCoroutineImpl(email, this) }

    private fun addPhoneNumberFlow(login: String?) =
        flow<Result<UserStatus>> { addPhoneNumberCoroutineImpl(login.orEmpty(), this) }

    private fun codeVerification(code: String, type: CodeVerificationType) =
        passwordRecoveryCodeVerification(code, type)

    private fun loginWithoutPasswordVerificationFlow(login: String?, code: String, type: CodeVerificationType) =
        flow<ErrorResult> { loginWithoutPasswordVerificationCoroutine(this, login.orEmpty(), code, type) }

    private fun restorePasswordFlow(login: String, type: CodeVerificationType) =
        flow<Result<Unit?>> { restorePasswordCoroutineImpl(login, type, this) }

    // No endpoint of AuthApi changes a password, and nothing calls changePassword.
    private fun restorePasswordRemote(phone: String?, restore: Boolean): Flow<Result<Unit?>> = emptyFlow()

    private fun registerUser(email: String?, phone: String?, password: String?, mode: PasswordMode?) =
        flow<Result<Unit?>> {
            registrationCoroutine(
                email.orEmpty(), phone.orEmpty(), password, mode ?: PasswordMode.WITH_PASSWORD, this
            )
        }

    /**
     * skipLogout from signInWithEmail arrives here as useAuthToken, which makes loginByLongToken
     * send device info and the auth token type even for the stored token.
     */
    private fun signInWithEmailFlow(token: String?, useAuthToken: Boolean) = loginByLongToken(token, useAuthToken)

    /**
     * The suspend extension returning a flow is called inside this builder, so it runs at
     * collection time rather than when the method is called.
     */
    private fun signInWithSocialFlow(token: String, client: SocialNetClients) =
        flow { emitAll(loginSocialNet(client, token)) }

    private fun signInWithPasswordFlow(login: String, password: String?) =
        flow<ErrorResult> { loginFlow(login, password.orEmpty(), this) }

    private fun codeVerificationFlow(code: String?, type: CodeVerificationType) =
        flow<UiState> { codeVerificationCoroutine(code.orEmpty(), type, this) }

    private fun sendCodeFlow(login: String, type: CodeVerificationType) =
        flow<ErrorResult> { loginWithoutPasswordCoroutine(this, login, type) }

    private fun codeResendFlow(type: CodeVerificationType) =
        flow<UiState> { codeResendCoroutine(type, this) }

    private fun loginWithoutPasswordResendFlow(login: String?) =
        flow<Result<Nothing?>> { loginWithoutPasswordResendCoroutine(this, login.orEmpty()) }

    /**
     * The collector is handed to a PasswordRecoveryCodeResendLambda built from this repository and
     * the type.
     */
    private fun sendVerificationCodeFlow(type: CodeVerificationType) =
        flow<Result<Nothing?>> { PasswordRecoveryCodeResendLambda(this@LoginRepositoryImpl, type).invoke(this) }

    private fun updateProfileSuspended(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        city: CitySuggestionDto?,
        country: CountrySuggestionDto?,
        metro: List<SuggestedMetroDto>
    ) = flow<UiState> {
        // city and country are forced non-null, so collecting this flow with either one null
        // throws NullPointerException inside the flow.
        finalizeRegistrationCoroutine(
            firstName.orEmpty(), middleName.orEmpty(), lastName.orEmpty(), city!!, country!!, metro, this
        )
    }

    /**
     * isUserExists chooses the endpoint for the token: true after a successful login, false from
     * logout.
     */
    internal fun initMessagingService(isUserExists: Boolean) {
        // The branch depends on which Store entry's storeName equals "Google"; the HUAWEI entry is
        // tested first, and the final else only logs.
        if (Store.HUAWEI.storeName == "Google") {
            // Runs on IO in a new scope; ExceptionHandler prints any uncaught failure, and no
            // caller waits for the result.
            CoroutineScope(Dispatchers.IO).launch(ExceptionHandler()) {
                val email = localDataSource.getSavedMessageServiceToken()
                // With no saved token, a callback is installed to wait for one; with a saved
                // token, it is sent at once.
                if (email.isNullOrEmpty()) {
                    // Every token delivered later starts its own IO coroutine using the
                    // isUserExists captured from this call; a later call that reaches this branch
                    // replaces the callback.
                    val completion: (String) -> Unit = { newToken ->
                        CoroutineScope(Dispatchers.IO)
                            .launch(SendTokenExceptionHandler(this@LoginRepositoryImpl)) {
                                hmsTokenSend(newToken, this@LoginRepositoryImpl, isUserExists)
                            }
                    }
                    // The callback and preferences are stored on WHPushKitService itself, so they
                    // are shared by every caller in the process.
                    WHPushKitService.apply {
                        val localContext: Context = contextProvider.context
                        Log.d(tagLazy.value, "initPushKit: ...")
                        tokenCallback = completion
                        prefs = localContext.getSharedPreferences(
                            "ru.brametra.android.web",
                            Context.MODE_PRIVATE
                        )
                    }
                } else {
                    // When isUserExists is true the token goes to the user-bound endpoint; when false,
                    // to the endpoint without a user token. Either way, the stored email is what
                    // gets sent as the token.
                    if (isUserExists) sendMessageServiceToken(email, DeviceType.HARMONY_OS, Source.HMS)
                    else sendUnauthorizedFirebaseToken(
                        email,
                        DeviceType.HARMONY_OS,
                        Source.HMS
                    )
                }
            }
        } else if (Store.GOOGLE.storeName == "Google") {
            // Handles the token returned by the explicit fetch below; failures in its coroutine go
            // to TokenStackTraceHandler.
            val tokenCallback: (String) -> Unit = {
                CoroutineScope(Dispatchers.IO)
                    .launch(TokenStackTraceHandler()) {
                        syncFirebaseToken(it, this@LoginRepositoryImpl, isUserExists)
                    }
            }
            WHFirebaseMessagingService.apply {
                // Handles tokens delivered later through onTokenReceived, sending them through
                // syncFirebaseMessagingToken with the same isUserExists.
                onTokenReceived = {
                    CoroutineScope(Dispatchers.IO).launch(LoginStackTraceHandler()) {
                        syncFirebaseMessagingToken(it, this@LoginRepositoryImpl, isUserExists)
                    }
                }
                // Asks for the current token; the result goes to tokenCallback and so to
                // syncFirebaseToken.
                getFirebaseToken(tokenCallback)
            }
        } else {
            // Reached when neither entry's storeName matches; no push token is registered.
            Log.e(logTag, "initMessagingService: STORE NOT FOUND: Google")
        }
    }

    /**
     * Used by the HUAWEI-path coroutine so that a failed token read or send only prints a stack
     * trace.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Handles the exception.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}

/**
 * Emission order is either Success(RATE_LIMITER) and stop, or Empty followed by at most one Error
 * or Success. The rate limiter is keyed by the token actually sent.
 */
private suspend fun LoginRepositoryImpl.loginByLongToken(
    collector: FlowCollector<ResultState<UserStatus>>,
    token: String?,
    useAuthToken: Boolean
) {
    // A non-empty argument wins; otherwise the stored long token is used.
    val longToken = if (!token.isNullOrEmpty()) token else localDataSource.getLongToken()
    // явно переданный токен снимает прежнее ограничение
    if (!token.isNullOrEmpty()) {
        // Builds a throttle for the same token and removes it from RateLimiter.Throttles, so an
        // explicitly passed token starts without an earlier limit.
        val command = RateLimiter.LongTokenThrottle(longToken)
        synchronized(command) {
            RateLimiter.Throttles.remove(command)
        }
    }
    // When the limiter refuses, no request is sent and the refusal is emitted as a Success
    // carrying RATE_LIMITER, so collectors must check the status, not just the state type.
    if (!RateLimiter.LongTokenThrottle(longToken).tryAcquire()) {
        collector.emit(ResultState.Success(UserStatus.RATE_LIMITER))
        FirebaseCrashlytics.getInstance().log("Long token: rate limiter")
        return
    }
    // Empty marks the request as in progress before the network call.
    collector.emit(ResultState.Empty)
    // signIn("abc") sends no device info with AuthToken; signIn(null) sends device info with
    // DeviceToken; signInWithEmail(null, true) sends device info with AuthToken.
    val deviceInfo = if (useAuthToken) {
        getDeviceInfo()
    } else if (token.isNullOrEmpty()) {
        getDeviceInfo()
    } else {
        null
    }
    val deviceTypeForServer = if (!token.isNullOrEmpty() || useAuthToken) {
        TokenType.AuthToken.getServerType()
    } else {
        TokenType.DeviceToken.getServerType()
    }
    val loginDto = LoginByTokenRequestDto(
        token = longToken,
        device = deviceInfo,
        deviceType = deviceTypeForServer
    )
    val response = authService.loginByToken(loginDto)
    if (!response.isSuccessful) {
        val code = response.code()
        // On 500 an unreadable body, or one that parses to null, emits nothing, so the flow ends
        // after Empty alone.
        if (500 == code) {
            val error500 = response.errorBody()
            if (error500 != null) {
                val single: SingleErrorDto? = parseSingleError(error500)
                if (single != null) {
                    // Only when both the name and the message equal these exact literals is the
                    // local session cleared; the error is emitted either way.
                    if ("ApiException" == single.getName() && "Неверный токен" == single.getMessage()) {
                        Log.d(this.getLogTag(), "loginByLongToken: clear auth")
                        this.localDataSource.clearSession()
                    }
                    val message = single.getMessage()
                    // The error carries the HTTP code and the server message as a pair.
                    collector.emit(ResultState.Error(Pair(code, message)))
                }
            }
        } else {
            // Other failure codes parse the same single error but never clear the session; an
            // unparsable body again emits nothing.
            response.errorBody()?.let {
                parseSingleError(it)
            }?.let { single ->
                collector.emit(ResultState.Error(Pair(code, single.getMessage())))
            }
        }
        return
    }
    // A successful response with a null body ends the flow silently after Empty.
    val dataResponse = response.body() as DataResponse<UserDto?>? ?: return
    // The cast to non-null UserDto throws inside the flow if data is null.
    val user = dataResponse.getData() as UserDto
    localDataSource.saveUser(user, true)
    val statusInt = user.getStatus()
    val status = UserStatus.Companion.fromCode(statusInt)
    collector.emit(ResultState.Success(status))
    // The throttle for this token is cleared only after a successful login, so later attempts
    // start fresh.
    RateLimiter.LongTokenThrottle(longToken).clearThrottle()
    // Runs after saveUser, so push registration uses the user-bound endpoint with the newly stored
    // data.
    initMessagingService(true)
}

/**
 * Social login uses no rate limiter. The token goes into yaid for YANDEX or gaid for GOOGLE, so
 * any other client sends neither.
 */
private suspend fun LoginRepositoryImpl.loginSocialNet(
    collector: FlowCollector<ResultState<UserStatus>>,
    type: SocialNetClients,
    token: String,
) {
    collector.emit(ResultState.Empty)
    val device = getDeviceInfo()
    val response = authService.socialAuth(
        SocialNetRequest(
            yaid = if (type == SocialNetClients.YANDEX) token else null,
            gaid = if (type == SocialNetClients.GOOGLE) token else null,
            appType = type.getClientId(),
            device = device,
        )
    )
    if (!response.isSuccessful) {
        val code = response.code()
        // A 500 whose body names EmailNotSetException or PhoneNotSetException is treated as a
        // partial success: the attached user is saved, its status is emitted as Success, and push
        // is registered.
        if (500 == code) {
            response.errorBody()?.let {
                parseLogin(it)
            }?.let { triple ->
                val exception = triple.first
                val errorMessage = triple.second
                val userData = triple.third
                
                when (exception) {
                    "EmailNotSetException",
                    "PhoneNotSetException",
                        -> {
                        // If those exceptions carry no user, nothing is emitted and the flow ends
                        // after Empty.
                        userData?.let {
                            localDataSource.saveUser(it, true)
                            // saveLongToken runs only when the device info string is not blank.
                            if (device.isNotBlank()) {
                                // Here the social token passed in is stored as the long token,
                                // whereas the success path below stores the token from the
                                // response.
                                token.let { tokenValue ->
                                    localDataSource.saveLongToken(tokenValue)
                                }
                            }
                            val status = UserStatus.Companion.fromCode(it.getStatus())
                            collector.emit(ResultState.Success(status))
                            initMessagingService(true)
                        }
                    }

                    else -> {
                        // Any other exception emits Error with the server message, or the general
                        // error string when it has none.
                        val msg = errorMessage ?: contextProvider.getString(
                            R.string.server_general_error
                        )
                        collector.emit(ResultState.Error(msg))
                    }
                }
            }
        } else {
            // Non-500 failures use ErrorDto; an unparsable body emits nothing.
            response.errorBody()?.let {
                parseError(it)
            }?.let { error ->
                collector.emit(
                    ResultState.Error(
                        error.getMessage()
                            ?: contextProvider.getString(
                                R.string.server_general_error
                            )
                    )
                )
            }
        }
        return
    }
    // A null body or null data ends the flow after Empty without emitting.
    val dataResponse = response.body() as DataResponse<UserDto?>? ?: return
    val user = dataResponse.getData() ?: return
    localDataSource.saveUser(user, true)
    response.body()?.getData()?.let {
        // The response's token is saved only when present and the device info is non-blank;
        // otherwise no long token is written.
        it.getToken()?.let { token ->
            if (device.isNotBlank()) {
                localDataSource.saveLongToken(token)
            }
        }
    }
    val statusInt = user.getStatus()
    val status = UserStatus.Companion.fromCode(statusInt)
    collector.emit(ResultState.Success(status))
    // Unlike loginByLongToken, no throttle is touched here; the push token is registered as a
    // logged-in user.
    initMessagingService(true)
}

/**
 * Each collection runs a new login, so collecting the flow twice sends two requests and consumes
 * the rate limiter twice.
 */
fun LoginRepositoryImpl.loginByLongToken(
    token: String?,
    useAuthToken: Boolean
): Flow<ResultState<UserStatus>> = flow {
    loginByLongToken(
        collector = this,
        token = token,
        useAuthToken = useAuthToken
    )
}

/**
 * Marked suspend but performs no suspending work itself; the request is sent only when the
 * returned flow is collected.
 */
suspend fun LoginRepositoryImpl.loginSocialNet(
    type: SocialNetClients,
    token: String,
): Flow<ResultState<UserStatus>> = flow {
    loginSocialNet(
        collector = this,
        type = type,
        token = token
    )
}
