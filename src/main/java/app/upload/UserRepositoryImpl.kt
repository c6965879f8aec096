/*
 * Keeps the user's session and verification progress, mostly in SharedPreferences through property
 * delegates, with some values held only in memory. The auth token has an in-memory copy that
 * getToken and getBearerToken prefer over the stored one. requestVerification records a pending
 * verification, getAuthState reads it back as VerificationFragmentParams, and resetSession clears
 * it. The "longToken" key is written by saveLongToken and read directly by getUserId.
 */
package app.upload

import android.content.SharedPreferences
import android.util.Log
import cf.BooleanPreferenceAdapter
import cf.BooleanPreferenceDelegate
import cf.IntPreferenceAdapter
import cf.IntPreferenceDelegate
import cf.LongPreferenceAdapter
import cf.LongPreferenceDelegate
import cf.PreferenceDelegates
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.net.dto.UserDto

class UserRepositoryImpl(private val preferences: SharedPreferences) : UserRepository {
    private val logTag: String? by lazy { UserRepositoryImpl::class.simpleName }

    private var storedToken: String? by PreferenceDelegates.stringPreference(preferences)
    private var storedPhone: String? by PreferenceDelegates.stringPreference(preferences)
    private var storedEmail: String? by PreferenceDelegates.stringPreference(preferences)
    private var verificationEmail: String? by PreferenceDelegates.stringPreference(preferences)
    private var verificationPhone: String? by PreferenceDelegates.stringPreference(preferences)
    private var verificationWhatsApp: String? by PreferenceDelegates.stringPreference(preferences)
    private var pei: String? by PreferenceDelegates.stringPreference(preferences)
    private var type: Int? by IntPreferenceDelegate(preferences, IntPreferenceAdapter)
    private var timeStamp: Long? by LongPreferenceDelegate(preferences, LongPreferenceAdapter)

    /**
     * Held only in memory, so it is lost when this object is recreated; saveUser with storeToken
     * false sets only this token.
     */
    private var cachedStoredToken: String? = null
    /**
     * Never persisted, unlike the delegated fields, so it lasts only as long as this instance.
     */
    private var recoveryUserName: String? = null

    private var messageServiceToken: String? by PreferenceDelegates.stringPreference(preferences)
    private var isRegistered: Boolean by BooleanPreferenceDelegate(preferences, BooleanPreferenceAdapter)

    /**
     * The in-memory token takes precedence over the persisted one, so a token set by saveUser
     * with storeToken false is still returned.
     */
    override fun getToken() = cachedStoredToken ?: storedToken

    /**
     * Clears both token copies and the "longToken" key, but leaves the verification state and
     * isRegistered untouched; resetSession clears the verification state.
     */
    override suspend fun clearSession() {
        cachedStoredToken = null
        storedToken = null
        saveLongToken(null)
    }

    override fun requestVerification(
        phone: String?,
        whatsApp: String?,
        email: String?,
        type: VerificationType,
        timestamp: Long,
    ) {
        verificationPhone = phone
        verificationWhatsApp = whatsApp
        verificationEmail = email
        // Stored as an integer; getAuthState maps it back and accepts only 0, 1 and 2.
        this.type = type.toPreferenceInt()
        this.timeStamp = timestamp
    }

    override fun saveToken(token: String?) {
        this.cachedStoredToken = token
        this.storedToken = token
    }

    override fun saveRecoveryUserName(userName: String?) {
        this.recoveryUserName = userName
    }

    override fun resetSession() {
        verificationPhone = null
        verificationWhatsApp = null
        verificationEmail = null
        type = null
        timeStamp = null
    }

    override fun getRecoveryUserName() = recoveryUserName

    /**
     * Returns an empty string rather than null when no long token is saved, for example after
     * clearSession.
     */
    override fun getUserId(): String {
        return preferences.getString("longToken", "") ?: ""
    }

    override fun isVerified(): Boolean {
        Log.d(logTag, "isRegistered: $isRegistered")
        return isRegistered
    }

    /**
     * commit writes synchronously, so the key is updated before this method returns.
     */
    override fun saveLongToken(token: String?) {
        val editor = preferences.edit()

        if (token != null) {
            editor.putString("longToken", token)
        } else {
            editor.remove("longToken")
        }

        editor.commit()
    }

    /**
     * A token "abc" gives "Bearer abc"; with no token in memory or storage the result is null.
     */
    override suspend fun getBearerToken() = getToken()?.let { "Bearer $it" }
    override fun getSavedEmail(): String? = storedEmail
    override fun savePei(pei: String?) {
        this.pei = pei
    }

    override fun saveMessageServiceToken(token: String?) {
        messageServiceToken = token
    }

    /**
     * An empty argument leaves the saved value unchanged, so one field can be updated alone, but
     * neither can be cleared this way.
     */
    override fun updateProfile(phone: String, email: String) {
        if (phone.isNotEmpty()) {
            this.storedPhone = phone
        }

        if (email.isNotEmpty()) {
            this.storedEmail = email
        }
    }

    override fun getSavedMessageServiceToken(): String? = messageServiceToken
    override fun getAuthState(): VerificationFragmentParams {
        return VerificationFragmentParams(
            verificationPhone = verificationPhone,
            verificationWhatsApp = verificationWhatsApp,
            verificationEmail = verificationEmail,
            verificationType = when (type) {
                0 -> VerificationType.REGISTRATION
                1 -> VerificationType.PASSWORD_RECOVERY
                2 -> VerificationType.ONE_TIME_PASSWORD
                // Null means no verification is pending, as after resetSession; any other stored
                // number throws IllegalArgumentException.
                null -> null
                else -> throw IllegalArgumentException("Must be one on Verification type Int")
            },
            timestamp = timeStamp
        )
    }

    /**
     * The token is always cached in memory; only with storeToken true is it also persisted to
     * storedToken and "longToken", making it survive recreation and visible to getUserId.
     */
    override suspend fun saveUser(dto: UserDto, storeToken: Boolean) {
        cachedStoredToken = dto.token
        if (storeToken) {
            this.storedToken = dto.token
            saveLongToken(dto.token)
        }
    }

    override fun getSavedPhone(): String? = storedPhone
    override fun clearPei() {
        this.pei = null
    }

    override fun getSavedPei() = pei
    /**
     * No method in this class sets isRegistered back to false, and clearSession does not reset it.
     */
    override fun markRegistered() {
        Log.d(logTag, "setRegistered: true")
        this.isRegistered = true
    }

    /**
     * Snapshot of the pending verification; every field is null when nothing has been requested or
     * after resetSession.
     */
    data class VerificationFragmentParams(
        val verificationPhone: String?,
        val verificationWhatsApp: String?,
        val verificationEmail: String?,
        val verificationType: VerificationType?,
        val timestamp: Long?
    )
}
