package app.login

import app.auth.ErrorResult
import app.auth.Result
import app.auth.UiState
import app.registration.AuthViewModel.PasswordMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.net.dto.CitySuggestionDto
import ru.brametra.android.web.net.dto.CountrySuggestionDto

/**
 * Flow-returning members report progress and outcome as UiState values. observeCurrentUser alone
 * exposes a SharedFlow, while the suspend members return their result directly.
 */
interface LoginRepository {

    /**
     * Отслеживание текущего пользователя
     *
     * @return [SharedFlow] - события текущего пользователя
     */
    fun observeCurrentUser(): SharedFlow<String?>

    /**
     * Suspends, so callers need a coroutine. Answers with a plain Boolean rather than a UiState.
     */
    suspend fun isLoggedIn(): Boolean

    suspend fun hasLongToken(): Boolean

    /**
     * Returns no value and no UiState, so callers get no outcome back from this call.
     */
    suspend fun refreshSession()

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun saveToken(token: String)

    fun updateVerificationCode(token: String?)

    fun logout()

    /**
     * Вход в аккаунт с помощью email
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun signInWithEmail(email: String? = null, skipLogout: Boolean = false): Flow<Result<UserStatus?>>

    /**
     * Вход в аккаунт по сохранённому или переданному токену
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun signIn(token: String? = null): Flow<Result<UserStatus?>>

    /**
     * Вход в аккаунт по логину и паролю
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun signInWithPassword(email: String, password: String?): Flow<ErrorResult>

    /**
     * Регистрация аккаунта
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun register(
        email: String?,
        phone: String?,
        password: String?,
        passwordMode: PasswordMode?
    ): Flow<Result<Unit?>>

    /**
     * Сброс пароля
     *
     * @param email - эл-почта пользователя
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun resetPassword(email: String?): Flow<Result<Nothing?>>

    /**
     * Отправка одноразового кода для регистрации или смены пароля
     *
     * @param phone - номер телефона, для которого берется код
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun requestCode(phone: String, type: CodeVerificationType): Flow<UiState<Unit?>>

    /**
     * Верификация одноразового кода для регистрации или смены пароля
     *
     * @param phone - номер телефона, для которого берется код
     * @param code - одноразовый код
     *
     * @return [Flow] - состояние работы сетевого запроса
     */
    fun verifyCode(login: String?, code: String, codeVerificationType: CodeVerificationType): Flow<ErrorResult>

    /**
     * Запрос одноразового кода для указанного телефона
     *
     * @param phone - номер телефона, для которого берется код
     * @param type - тип верификации
     *
     * @return [Flow] - состояние операции с данными
     */
    fun sendCode(phone: String, type: CodeVerificationType): Flow<ErrorResult>

    /**
     * Повторная отправка кода для указанного телефона
     *
     * @param phone - номер телефона, для которого берется код
     * @param type - тип верификации
     *
     * @return [Flow] - состояние операции с данными
     */
    fun resendCode(phone: String?, type: CodeVerificationType): Flow<Result<Any?>>

    /**
     * Верификация телефона по коду
     *
     * @param phone - номер телефона, для которого берется код
     * @param type - тип верификации
     *
     * @return [Flow] - состояние операции с данными
     */
    fun verifyPhone(phone: String, type: CodeVerificationType): Flow<UiState<Unit?>>

    /**
     * Смена пароля
     *
     * @param oldPassword - старый пароль
     * @param newPassword - новый пароль
     *
     * @return [Flow] - состояние операции с данными
     */
    fun changePassword(oldPassword: String?, newPassword: Boolean): Flow<Result<Unit?>>

    /**
     * Запрос кода верификации
     *
     * @param type - тип верификации
     *
     * @return [Flow] - состояние операции с данными
     */
    fun sendVerificationCode(codeVerificationType: CodeVerificationType): Flow<Result<Nothing?>>

    /**
     * Проверяем, подтвержден ли пользователь
     *
     * @param type - тип верификации
     *
     * @return [Flow] - состояние операции с данными
     */
    fun checkVerification(type: CodeVerificationType): Flow<Result<Any?>>

    /**
     * Запрос кода для восстановления пароля
     *
     * @param email - логин пользователя
     *
     * @return [Flow] - состояние операции с данными
     */
    fun requestPasswordRecovery(email: String?): Flow<Result<UserStatus>>

    /**
     * Запрос кода верификации на почту
     *
     * @param email - логин пользователя
     *
     * @return [Flow] - состояние операции с данными
     */
    fun requestEmailCode(email: String): Flow<Result<UserStatus>>

    /**
     * items is typed List<*>, so its element type is not checked at compile time. city and country
     * take suggestion DTOs rather than free text.
     */
    fun updateProfile(firstName: String?, middleName: String?, lastName: String?, city: CitySuggestionDto?, country: CountrySuggestionDto?, metroStations: List<*>): Flow<Result<Any?>>

    /**
     * Emits UiState<String?> like the other sign-in calls. networkType selects which
     * SocialNetClients value the code is paired with.
     */
    fun signInWithSocial(code: String, networkType: SocialNetClients): Flow<Result<UserStatus?>>
}
