package app.login

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.RateLimiter
import common.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import ru.brametra.android.web.R
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.LoginByTokenRequestDto
import ru.brametra.android.web.net.dto.SingleErrorDto
import ru.brametra.android.web.net.dto.SocialNetRequest
import ru.brametra.android.web.net.dto.TokenType
import ru.brametra.android.web.net.dto.UserDto

private suspend fun LoginRepositoryImpl.loginByLongToken(
    scope: FlowCollector<ResultState<UserStatus>>,
    token: String?,
    useAuthToken: Boolean
) {
    val t = if (!token.isNullOrEmpty()) token else localDataSource.getLongToken()
    // явно переданный токен снимает прежнее ограничение
    if (!token.isNullOrEmpty()) {
        val command = RateLimiter.CommandName2(t)
        synchronized(command) {
            RateLimiter.commands.remove(command)
        }
    }
    // A denied limiter check ends the flow with Success(RATE_LIMITER), not Error, and sends no
    // request.
    if (!RateLimiter.CommandName2(t).rateLimiter()) {
        scope.emit(ResultState.Success(UserStatus.RATE_LIMITER))
        FirebaseCrashlytics.getInstance().log("Long token: rate limiter")
        return
    }
    scope.emit(ResultState.Empty)
    // Device info is sent with useAuthToken or with the stored token; an explicit token alone
    // sends null.
    val deviceInfo = if (useAuthToken) {
        getDeviceInfo()
    } else if (token.isNullOrEmpty()) {
        getDeviceInfo()
    } else {
        null
    }
    // DeviceToken is used only for the stored token without useAuthToken; every other case reports
    // AuthToken.
    val deviceTypeForServer = if (!token.isNullOrEmpty() || useAuthToken) {
        TokenType.AuthToken.getServerType()
    } else {
        TokenType.DeviceToken.getServerType()
    }
    val loginDto = LoginByTokenRequestDto(
        token = t,
        device = deviceInfo,
        deviceType = deviceTypeForServer
    )
    val response = authService.loginByToken(loginDto)
    if (!response.isSuccessful) {
        val code = response.code()
        if (500 == code) {
            val error500 = response.errorBody()
            // A 500 with no body, or one that does not parse, emits nothing, so collectors see
            // only Empty.
            if (error500 != null) {
                val single: SingleErrorDto? = parseSingleError(error500)
                if (single != null) {
                    // Only this exact name and message clear the session; other 500 errors leave
                    // it in place.
                    if ("ApiException" == single.getName() && "Неверный токен" == single.getMessage()) {
                        Log.d(this.getLogTag(), "loginByLongToken: clear auth")
                        this.localDataSource.clearSession()
                    }
                    val message = single.getMessage()
                    scope.emit(ResultState.Error(Pair(code, message)))
                }
            }
        } else {
            response.errorBody()?.let {
                parseSingleError(it)
            }?.let { single ->
                scope.emit(ResultState.Error(Pair(code, single.getMessage())))
            }
        }
        return
    }
    // A null body ends the flow after Empty with no result.
    val dataResponse = response.body() as DataResponse<UserDto?>? ?: return
    // This cast throws if the response data is null.
    val user = dataResponse.getData() as UserDto
    localDataSource.saveUser(user, true)
    val statusInt = (dataResponse.getData() as UserDto).getStatus()
    val status = UserStatus.Companion.fromCode(statusInt)
    scope.emit(ResultState.Success(status))
    // The throttle is reset only after a successful login. Failed attempts keep counting.
    RateLimiter.CommandName2(t).clearThrottle()
    initMessagingService(true)
}

private suspend fun LoginRepositoryImpl.loginSocialNet(
    scope: FlowCollector<ResultState<UserStatus>>,
    type: SocialNetClients,
    token: String,
) {
    scope.emit(ResultState.Empty)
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
        if (500 == code) {
            response.errorBody()?.let {
                parseLogin(it)
            }?.let { triple ->
                val exception = triple.first
                val errorMessage = triple.second
                val userData = triple.third
                
                // These two exceptions still count as a login: the returned user is saved and its
                // status emitted. With no user data nothing is emitted.
                when (exception) {
                    "EmailNotSetException",
                    "PhoneNotSetException",
                        -> {
                        userData?.let {
                            localDataSource.saveUser(it, true)
                            // updatePhone runs only when the device info string is not blank.
                            if (device.isNotBlank()) {
                                token.let { tokenValue ->
                                    localDataSource.updatePhone(tokenValue)
                                }
                            }
                            val status = UserStatus.Companion.fromCode(it.getStatus())
                            scope.emit(ResultState.Success(status))
                            initMessagingService(true)
                        }
                    }

                    else -> {
                        // A missing server message falls back to the generic error string.
                        val msg = errorMessage ?: contextProvider.getString(
                            R.string.server_general_error
                        )
                        scope.emit(ResultState.Error(msg))
                    }
                }
            }
        } else {
            response.errorBody()?.let {
                parseError(it)
            }?.let { error ->
                scope.emit(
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
    val dataResponse = response.body() as DataResponse<UserDto?>? ?: return
    // Null user data ends the flow silently after Empty.
    val user = dataResponse.getData() ?: return
    localDataSource.saveUser(user, true)
    response.body()?.getData()?.let {
        it.getToken()?.let { token ->
            if (device.isNotBlank()) {
                localDataSource.updatePhone(token)
            }
        }
    }
    val statusInt = user.getStatus()
    val status = UserStatus.Companion.fromCode(statusInt)
    scope.emit(ResultState.Success(status))
    initMessagingService(true)
}

/**
 * This is a cold flow. Each collection repeats the limiter check and the request.
 */
fun LoginRepositoryImpl.loginByLongToken(
    token: String?,
    useAuthToken: Boolean
): Flow<ResultState<UserStatus>> = flow {
    loginByLongToken(
        scope = this,
        token = token,
        useAuthToken = useAuthToken
    )
}

suspend fun LoginRepositoryImpl.loginSocialNet(
    type: SocialNetClients,
    token: String,
): Flow<ResultState<UserStatus>> = flow {
    loginSocialNet(
        scope = this,
        type = type,
        token = token
    )
}
