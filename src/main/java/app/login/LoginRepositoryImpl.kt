package app.login

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import api.AuthApi
import app.config.AppConfig
import app.config.ValidationError
import app.registration.AuthViewModel.PasswordMode
import app.resources.StringResources
import app.upload.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.ResponseBody
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.DeviceType
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.Source
import ru.brametra.android.web.config.Store
import ru.brametra.android.web.net.WHFirebaseMessagingService
import ru.brametra.android.web.net.WHPushKitService
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.ErrorDto
import ru.brametra.android.web.net.dto.ErrorsDto
import ru.brametra.android.web.net.dto.LoginDto
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest
import ru.brametra.android.web.net.dto.SingleErrorDto
import ru.brametra.android.web.net.dto.UserDto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginRepositoryImpl(
    private val authService: AuthApi,
    private val localDataSource: UserRepository,
    private val contextProvider: StringResources
) : LoginRepository {

    private val logTag by lazy { LoginRepositoryImpl::class.simpleName }

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value. A value emitted while nobody collects is dropped, so observers must subscribe before
     * codes arrive.
     */
    private val verificationChannel = MutableSharedFlow<String?>()

    private val messageFlow: SharedFlow<String?> = verificationChannel.asSharedFlow()

    private fun List<Pair<ValidationError, String?>>.joinMessages(): String {
        // A null message becomes an empty line. For example, [(PHONE, "a"), (CODE, null)] gives
        // "a" followed by a line separator and an empty line.
        return joinToString(System.lineSeparator()) { it.second.orEmpty() }
    }

    /**
     * Unknown field names map to OTHER. Each field's messages are joined by commas, and the result
     * is null when the field has no list. For example, "phone" with ["short", "invalid"] gives
     * (PHONE, "short,invalid").
     */
    private fun List<ErrorDto>.list(): List<Pair<ValidationError, String?>> {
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
    private suspend fun sendMessageServiceToken(
        token: String,
        deviceType: DeviceType,
        source: Source,
    ) {
        // Nothing is sent when no FCM token is stored, because that value is the first argument to
        // setUserPushToken.
        val userToken = localDataSource.fetchFcmToken() ?: return

        val request = MessageServiceTokenRequest(token, deviceType.deviceName, source.sourceName)

        val response = authService.setUserPushToken(userToken, request)

        if (response.result.isSuccessful())
            Log.d(logTag, "sendMessageServiceToken: $token")
        else
            Log.e(logTag, "sendMessageServiceFBToken: FAILED: $token")
    }

    // Happens when user logs out or unauthorized
    private suspend fun sendUnauthorizedFirebaseToken(
        token: String,
        deviceType: DeviceType,
        source: Source
    ) {
        AppConfig.commandNames
        val request = MessageServiceTokenRequest(token, deviceType.deviceName, source.sourceName)
        val response = authService.setPushToken(request)

        if (response.result.isSuccessful())
            Log.d(logTag, "sendUnauthorizedFirebaseToken: $token")
        else
            Log.e(logTag, "sendUnauthorizedFirebaseToken: FAILED: $token")
    }

    private fun getDeviceInfo(): String {
        return Build.MANUFACTURER + ", " + Build.MODEL
    }

    /**
     * string() reads the body to the end, so a body can be parsed only once. Gson returns null for
     * an empty body.
     */
    private fun parseErrors(errorBody: ResponseBody): List<ErrorDto>? {
        val converted: DataResponse<ErrorsDto>? =
            Gson().fromJson(errorBody.string(), ErrorsDtoTypeToken().type)
        return converted?.data?.errors
    }

    /**
     * Parses the JSON body into the login name, message and user
     */
    private fun parseLogin(errorBody: ResponseBody): Triple<String?, String?, UserDto?>? {
        val converted: DataResponse<LoginDto>? =
            Gson().fromJson(errorBody.string(), LoginDtoTypeToken().type)
        return converted?.let { Triple(it.data.name, it.data.message, it.data.user) }
    }

    /**
     * Parses the JSON body into ErrorDto
     */
    private fun parseError(errorBody: ResponseBody): ErrorDto? {
        val converted: DataResponse<ErrorDto>? =
            Gson().fromJson(errorBody.string(), ErrorDtoTypeToken().type)
        return converted?.data
    }

    /**
     * Parses the JSON body into SingleErrorDto
     */
    private fun parseSingleError(errorBody: ResponseBody): SingleErrorDto? {
        val converted: DataResponse<SingleErrorDto>? =
            Gson().fromJson(errorBody.string(), SingleErrorDtoTypeToken().type)
        return converted?.data
    }

    /**
     * A long token is considered present only when the stored user id is non-blank.
     */
    override suspend fun hasLongToken(): Boolean =
        localDataSource.getUserId().isNotBlank()

    override fun requestEmailCode(email: String) = sendEmailCode(email)

    override fun requestPasswordRecovery(login: String?) = passwordRecovery(login)

    override fun requestCode(code: String, type: CodeVerificationType) =
        codeVerification(code, type)

    override fun verifyCode(phone: String?, code: String, type: CodeVerificationType) =
        asyncVerification(phone, code, type)

    override fun verifyPhone(login: String, codeVerificationType: CodeVerificationType) =
        verifyPhoneFlow(login, codeVerificationType)

    override fun changePassword(phone: String?, restore: Boolean) =
        restorePasswordRemote(phone, restore)

    override fun register(
        email: String?, phone: String?, code: String?, passwordMode: PasswordMode?,
    ) = registerUser(email, phone, code, passwordMode)

    override fun signInWithEmail(email: String?, password: String?) =
        signInWithEmailFlow(email, password)

    override fun signInWithSocial(token: String, client: SocialNetClients) =
        signInWithSocialFlow(token, client)

    override fun signInWithPassword(login: String, password: String?) =
        signInWithPasswordFlow(login, password)

    override fun resendCode(login: String?, type: CodeVerificationType) =
        resendCodeFlow(login, type)

    override fun sendCode(code: String, type: CodeVerificationType) =
        sendCodeFlow(code, type)

    override fun checkVerification(type: CodeVerificationType) =
        checkCodeVerification(type)

    override fun resetPassword(phone: String?) =
        resetPasswordFlow(phone)

    override fun sendVerificationCode(type: CodeVerificationType) =
        sendVerificationCodeFlow(type)

    override fun updateProfile(
        name: String?,
        lastName: String?,
        phone: String?,
        city: CitySuggestionDto?,
        country: CountrySuggestionDto?,
        avatar: List<Uri?>?
    ) = updateProfileSuspended(name, lastName, phone, city, country, avatar)

    /**
     * Logout re-registers with illegal set to false, so the token is reported through the endpoint
     * without a user token.
     */
    override fun logout() = initMessagingService(false)

    override fun updateVerificationCode(token: String?) {
        // Emits on a separate scope so the caller never blocks on the suspending emit.
        CoroutineScope(Dispatchers.Default).launch {
            verificationChannel.emit(token)
        }
    }

    override suspend fun refreshSession() = localDataSource.clearSession()

    override fun observeCurrentUser(): SharedFlow<String?> {
        return messageFlow
    }

    private fun initMessagingService(illegal: Boolean) {
        AppConfig.commandNames
        // The HMS branch runs only when the Huawei store name equals "Google"; otherwise the
        // Google branch is checked next.
        if (Store.HUAWEI.storeName == "Google") {
            CoroutineScope(Dispatchers.IO).launch(ExceptionHandler()) {
                val email = localDataSource.getEmail()
                AppConfig.commandNames
                // With no stored email, nothing is sent now; the callback is installed on the push
                // service, and each new token it delivers is sent later.
                if (email.isNullOrEmpty()) {
                    val completion: (String) -> Unit = { newToken ->
                        CoroutineScope(Dispatchers.IO)
                            .launch(SendTokenExceptionHandler(this@LoginRepositoryImpl)) {
                                hmsTokenSend(newToken, this@LoginRepositoryImpl, illegal)
                            }
                    }
                    WHPushKitService.apply {
                        val localContext: Context = contextProvider.context
                        Log.d(tagLazy.value, "initPushKit: ...")
                        tokenCallback = completion
                        // The preferences file is opened in private mode, so only this app can
                        // read it.
                        prefs = localContext.getSharedPreferences(
                            "ru.brametra.android.web",
                            Context.MODE_PRIVATE
                        )
                    }
                } else {
                    // When illegal is true the token goes to the user-bound endpoint; when false,
                    // to the endpoint without a user token. Either way, the stored email is what
                    // gets sent as the token.
                    if (illegal) sendMessageServiceToken(email, DeviceType.HARMONY_OS, Source.HMS)
                    else sendUnauthorizedFirebaseToken(
                        email,
                        DeviceType.HARMONY_OS,
                        Source.HMS
                    )
                }
            }
        } else if (Store.GOOGLE.storeName == "Google") {
            val tokenCallback: (String) -> Unit = {
                CoroutineScope(Dispatchers.IO)
                    .launch(TokenStackTraceHandler()) {
                        syncFirebaseToken(it, this@LoginRepositoryImpl, illegal)
                    }
            }
            WHFirebaseMessagingService.apply {
                onTokenReceived = {
                    CoroutineScope(Dispatchers.IO).launch(LoginStackTraceHandler()) {
                        syncFirebaseMessagingToken(it, this@LoginRepositoryImpl, illegal)
                    }
                }
                // Asks for the current token now; onTokenReceived covers tokens issued later.
                getFirebaseToken(tokenCallback)
            }
        } else {
            Log.e(logTag, "initMessagingService: STORE NOT FOUND: Google")
        }
    }

    /**
     * Exceptions are only printed; the failed coroutine is not retried.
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
