/*
 * Declares the user account store: tokens, recovery user name, PEI, saved phone and email,
 * message-service token, verification and registration state, and the calls that save, update or
 * clear them.
 */
package app.upload

import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.net.dto.UserDto

interface UserRepository {

   /**
    * Returns a type nested in UserRepositoryImpl, so this interface depends on that implementation
    * class.
    */
   fun getAuthState(): UserRepositoryImpl.VerificationFragmentParams
   fun getToken(): String?
   /**
    * Unlike getToken, the recovery user name may be absent.
    */
   fun getRecoveryUserName(): String?
   fun getSavedPei(): String?
   fun getUserId(): String
   fun getSavedEmail(): String?
   fun getSavedMessageServiceToken(): String?
   fun isVerified(): Boolean
   fun getSavedPhone(): String?

   suspend fun saveUser(user: UserDto, storeToken: Boolean)

   fun saveLongToken(token: String?)

   suspend fun getBearerToken(): String?
   fun markRegistered()
   fun updateProfile(phone: String, email: String)
   fun savePei(pei: String?)
   fun saveMessageServiceToken(token: String?)
   fun requestVerification(
      phone: String?,
      waNumber: String?,
      email: String?,
      deliveryMethod: VerificationType,
      issuedAtMs: Long
   )

   fun saveToken(token: String?)

   fun saveRecoveryUserName(userName: String?)

   /**
    * The only clearing call that suspends; resetSession and clearPei are plain calls.
    */
   suspend fun clearSession()

   fun resetSession()

   fun clearPei()
}
