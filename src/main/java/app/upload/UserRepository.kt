package app.upload

import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.net.dto.UserDto

interface UserRepository {

   val authState: UserRepositoryImpl.VerificationParams
   fun getAuthToken(): String
   val sessionToken: String
   /**
    * Unlike sessionToken, the refresh token may be absent.
    */
   val refreshToken: String?
   val avatarUrl: String?
   val deviceId: String
   val notificationLang: String
   val email: String?
   val isPhoneVerified: Boolean?

   fun saveSession(token: String, refreshToken: String?)

   suspend fun saveUser(user: UserDto, isRegistered: Boolean)

   fun updatePhone(phone: String)

   suspend fun fetchFCMToken(): String
   fun syncProfile()
   fun updateProfile()
   fun changePassword(passowrd: String)
   fun deleteAccount(reason: String)
   /**
    * Every contact value and the delivery method are passed together with a timestamp.
    */
   fun requestVerification(
      phone: String,
      waNumber: String,
      email: String,
      deliveryMethod: VerificationType,
      issuedAtMs: Long
   )

   fun sendCode(phone: String)

   fun confirmCode(code: String)

   /**
    * clearSession suspends while resetSession does not, so choose by calling context.
    */
   suspend fun clearSession()

   fun resetSession()
}
