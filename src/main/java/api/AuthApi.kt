/*
 * Declares the Retrofit endpoints for account access. They cover password, token, one-time-code
 * and social sign-in; registration with code verification, resend and finalization; adding a phone
 * number or email; password recovery with its own verify and resend; and setting or deleting a
 * push token. Each suspend call returns the raw Retrofit Response, so a non-2xx status comes back
 * as an unsuccessful Response instead of an exception. Transport failures still throw. Token
 * parameters are sent verbatim as the Authorization header, and methods without one declare no
 * such header.
 */
package api

import okhttp3.ResponseBody

import ru.brametra.android.web.net.dto.CodeVerificationRequest
import ru.brametra.android.web.net.dto.CodeVerificationResponse
import ru.brametra.android.web.net.dto.DataResponse
import ru.brametra.android.web.net.dto.EmailRequest
import ru.brametra.android.web.net.dto.FinalizeRegistrationRequest
import ru.brametra.android.web.net.dto.LoginByTokenRequestDto
import ru.brametra.android.web.net.dto.LoginRequest
import ru.brametra.android.web.net.dto.LoginWithoutPasswordDto
import ru.brametra.android.web.net.dto.LoginWithoutPasswordVerificationRequest
import ru.brametra.android.web.net.dto.MessageServiceTokenRequest
import ru.brametra.android.web.net.dto.PhoneNumberRequest
import ru.brametra.android.web.net.dto.ProfileDto
import ru.brametra.android.web.net.dto.RecoverPasswordCodeVerificationRequest
import ru.brametra.android.web.net.dto.RegistrationRequest
import ru.brametra.android.web.net.dto.RestorePassword
import ru.brametra.android.web.net.dto.RestorePasswordDto
import ru.brametra.android.web.net.dto.SocialNetRequest
import ru.brametra.android.web.net.dto.UserDto
import ru.brametra.android.web.net.dto.UserStatusDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    /**
     * Logout is a GET with no body, and the Boolean inside DataResponse is its only result
     * payload.
     */
    @GET("api/authentication/logout")
    suspend fun logout(
        @Header("Authorization") token: String,
    ): Response<DataResponse<Boolean>>

    /**
     * Replies deserialize to ResponseBody directly, not to the DataResponse wrapper used by the other
     * calls.
     */
    @POST("api/user/set-push-token")
    suspend fun setUserPushToken(
        @Header("Authorization") token: String,
        @Body pushTokenRequest: MessageServiceTokenRequest,
    ): Response<ResponseBody>

    /**
     * Takes the same body type as setUserPushToken and likewise returns a raw ResponseBody, so
     * callers read the status and bytes themselves.
     */
    @POST("api/user/delete-push-token")
    suspend fun deleteUserPushToken(
        @Header("Authorization") token: String,
        @Body pushTokenRequest: MessageServiceTokenRequest,
    ): Response<ResponseBody>

    /**
     * Declares no Authorization header; the token to check travels inside the
     * LoginByTokenRequestDto body instead.
     */
    @POST("api/authentication/login-by-token")
    suspend fun loginByToken(
        @Body loginByTokenRequestDto: LoginByTokenRequestDto,
    ): Response<DataResponse<UserDto>>

    @POST("api/authentication/registration")
    suspend fun register(
        @Body registrationRequest: RegistrationRequest
    ): Response<DataResponse<UserDto>>

    @POST("api/authentication/login")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): Response<DataResponse<UserDto>>

    /**
     * Shares LoginRequest and LoginWithoutPasswordDto with loginWithoutPassword and differs from
     * it only by path.
     */
    @POST("api/authentication/login-without-password-resend")
    suspend fun loginWithoutPasswordResend(
        @Body loginRequest: LoginRequest
    ): Response<DataResponse<LoginWithoutPasswordDto>>

    /**
     * Uses the same request and reply types as resendRegistrationCode, so one
     * CodeVerificationRequest can feed both calls.
     */
    @POST("api/authentication/registration-code-verification")
    suspend fun verifyRegistrationCode(
        @Header("Authorization") token: String,
        @Body codeVerificationRequest: CodeVerificationRequest
    ): Response<DataResponse<CodeVerificationResponse>>

    @POST("api/authentication/registration-code-resend")
    suspend fun resendRegistrationCode(
        @Header("Authorization") token: String,
        @Body codeVerificationRequest: CodeVerificationRequest
    ): Response<DataResponse<CodeVerificationResponse>>

    /**
     * Unlike the other registration calls, this one replies with a ProfileDto rather than a
     * UserDto or a verification result.
     */
    @POST("api/authentication/registration-final")
    suspend fun finalizeRegistration(
        @Header("Authorization") token: String,
        @Body finalizeRegistrationRequest: FinalizeRegistrationRequest
    ): Response<DataResponse<ProfileDto>>

    /**
     * Retrofit ignores the parameter name; the body is serialized from the PhoneNumberRequest
     * value.
     */
    @POST("api/authentication/add-phone-number")
    suspend fun addPhoneNumber(
        @Header("Authorization") token: String,
        @Body codeVerificationRequest: PhoneNumberRequest
    ): Response<DataResponse<UserStatusDto>>

    /**
     * As with addPhoneNumber, the body is serialized from the EmailRequest value, whatever the
     * parameter is called.
     */
    @POST("api/authentication/add-email")
    suspend fun addEmail(
        @Header("Authorization") token: String,
        @Body codeVerificationRequest: EmailRequest
    ): Response<DataResponse<UserStatusDto>>

    @POST("api/authentication/password-recovery")
    suspend fun recoverPassword(
        @Body restorePassword: RestorePassword
    ): Response<DataResponse<RestorePasswordDto>>

    /**
     * Verify and resend take the same RecoverPasswordCodeVerificationRequest and declare no
     * Authorization header, so recovery needs no session token from this client.
     */
    @POST("api/authentication/password-recovery-verification")
    suspend fun verifyPasswordRecoveryCode(
        @Body recoverPasswordCodeVerificationRequest: RecoverPasswordCodeVerificationRequest
    ): Response<DataResponse<CodeVerificationResponse>>

    @POST("api/authentication/password-recovery-resend")
    suspend fun resendPasswordRecoveryCode(
        @Body recoverPasswordCodeVerificationRequest: RecoverPasswordCodeVerificationRequest
    ): Response<DataResponse<CodeVerificationResponse>>

    /**
     * Differs from setUserPushToken by its path under api/authentication and by sending no
     * Authorization header; the reply is again a raw ResponseBody.
     */
    @POST("api/authentication/set-push-token")
    suspend fun setPushToken(
        @Body setPushTokenRequest: MessageServiceTokenRequest
    ): Response<ResponseBody>

    /**
     * Returns a UserDto, like login does, whereas loginWithoutPassword and its resend return
     * LoginWithoutPasswordDto.
     */
    @POST("api/authentication/login-without-password-verification")
    suspend fun verifyLoginWithoutPassword(
        @Body codeVerificationRequest: LoginWithoutPasswordVerificationRequest
    ): Response<DataResponse<UserDto>>

    @POST("api/authentication/social-auth")
    suspend fun socialAuth(
        @Body socialNetRequest: SocialNetRequest
    ): Response<DataResponse<UserDto>>

    @POST("api/authentication/login-without-password")
    suspend fun loginWithoutPassword(
        @Body loginRequest: LoginRequest
    ): Response<DataResponse<LoginWithoutPasswordDto>>


}
