package app.upload

import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.net.dto.UserDto

interface UserRepository {

   fun getAuthState(): UserRepositoryImpl.VerificationFragmentParams
   fun getToken(): String?
   /**
    * Unlike getToken, the refresh token may be absent.
    */
   fun getRefreshToken(): String?
   fun getAvatarUrl(): String?
   fun getUserId(): String
   fun getLanguage(): String?
   fun getEmail(): String?
   fun isVerified(): Boolean
   fun getSessionId(): String?

   suspend fun saveUser(user: UserDto, isRegistered: Boolean)

   fun updatePhone(phone: String?)

   suspend fun fetchFcmToken(): String?
   fun syncProfile()
   fun updateProfile(phone: String, email: String)
   fun changePassword(passowrd: String?)
   fun deleteAccount(reason: String?)
   /**
    * Every contact value and the delivery method are passed together with a timestamp.
    */
   fun requestVerification(
      phone: String?,
      waNumber: String?,
      email: String?,
      deliveryMethod: VerificationType,
      issuedAtMs: Long
   )

   fun sendCode(phone: String?)

   fun confirmCode(code: String?)

   /**
    * clearSession suspends while resetSession does not, so choose by calling context.
    */
   suspend fun clearSession()

   fun resetSession()

   fun logOut()
}
