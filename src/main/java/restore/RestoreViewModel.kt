/*
 * Drives a password-restore screen. restorePassword classifies the typed login as an email or a
 * phone number, strips "+()-" from phones, and calls LoginRepository.verifyPhone with the selected
 * verification type. Each Result it collects updates the loading flag or becomes a one-shot
 * Event<RestoreEvent> on actions, which the screen reads through actionsFlow. Back, login and
 * phone-edit callbacks emit into that same stream. Error payloads go to handleErrors, which acts
 * on two field-error kinds. phoneNumber() and email() read codeVerificationType when each event is
 * built, so the type should be chosen before restorePassword runs.
 */
package restore

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.Result
import app.login.LoginRepository
import app.resources.StringResources
import app.support.Event
import app.upload.UserRepository
import app.validation.EmailValidator
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.FieldsErrorsTypes
import java.util.regex.Pattern
import wd.m0_2
import wd.z_2

class RestoreViewModel(
    private val loginRepository: LoginRepository,
    @JvmField
    val resourcesRepository: StringResources,
    private val userRepository: UserRepository,
    private val phoneNumberUtil: PhoneNumberUtil
) : ViewModel() {

    /**
     * Log tag for restorePassword; lazy, so simpleName is resolved only on first use.
     */
    @JvmField
    val tag = lazy { RestoreViewModel::class.simpleName }

    private val phoneInput = MutableStateFlow("")
    @JvmField
    val emailInput = m0_2("")
    @JvmField
    val phoneValid = MutableStateFlow(false)
    /**
     * Read by phoneNumber() for SMS events and by updateProfile after success; null in both places
     * becomes an empty string.
     */
    @JvmField
    var phoneNumber: String? = null
    var phoneLength: Int? = null

    /**
     * Контроллер загрузки данных
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Контроллер сообщения об ошибке
     */
    private val errors: MutableSharedFlow<Event<RestoreEvent>> = MutableSharedFlow()

    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber takes the
     * event, and an event emitted while nothing collects is lost.
     */
    private val actions = MutableSharedFlow<Event<RestoreEvent>>()
    val actionsFlow = actions.asSharedFlow()

    private val state = MutableStateFlow(RestoreState())
    @JvmField
    val stateFlow = z_2(state)

    // SMS type as default
    @JvmField
    val codeVerificationType = m0_2(CodeVerificationType.SMS)

    /** The form's error line: the binding writes the message, the text above the fields shows it. */
    @JvmField
    val errorMessage = MutableStateFlow("")
    @JvmField
    val labelText = z_2(errorMessage)

    // The names the helper files (this class's lambdas, kept as separate files) use.
    internal val mutableState get() = state
    internal val phoneText get() = phoneInput

    /**
     * Runs once per ViewModel; a missing saved email becomes "" so the field always holds a
     * string.
     */
    init {
        viewModelScope.launch {
            emailInput.value = userRepository.getSavedEmail() ?: ""
        }
    }
    /**
     * Launches its own coroutine, so the caller's collect goes on without waiting for these emits.
     * Pairs are handled in list order, so one list can yield several events. For example,
     * [(MAX_ALLOWED_INCORRECT_ATTEMPTS_REACHED, null)] emits one OnMessage carrying the
     * general_error string. Other error types are ignored.
     */
    private fun handleErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) {
        viewModelScope.launch {
            errors.forEach {
                when (it.first) {
                    // Если есть ошибка о неактивности кода,
                    // осуществляем переход к экрану с проверкой кода
                    FieldsErrorsTypes.INACTIVE_VERIFICATION_CODE -> actions.emit(
                        Event(
                            RestoreEvent.OnPasswordRecoveryVerification(
                                phoneNumber = phoneNumber(),
                                email = email(),
                                message = it.second ?: resourcesRepository.getString(R.string.general_error),
                            )
                        )
                    )
                    // Если есть ошибка об ограничении количества запросов,
                    // отдаем событие на вывод сообщения об ошибке
                    FieldsErrorsTypes.MAX_ALLOWED_INCORRECT_ATTEMPTS_REACHED -> {
                        val error = it.second ?: resourcesRepository.getString(R.string.general_error)
                        actions.emit(Event(RestoreEvent.OnMessage(message = error)))
                    }
                    else -> {}
                }
            }
        }
    }


    fun onCodeVerificationTypeChanged(value: CodeVerificationType) {
        codeVerificationType.value = value
    }

    fun onBack() = viewModelScope.launch { actions.emit(Event(RestoreEvent.PopBackStack)) }

    fun onPhoneChanged() = viewModelScope.launch { actions.emit(Event(RestoreEvent.DeleteLastDigit)) }
    fun onPhoneValid(value: Boolean) = viewModelScope.launch { phoneValid.value = value }

    fun onToLogin() = viewModelScope.launch { actions.emit(Event(RestoreEvent.NavigateToLogin)) }

    /**
     * Email is tested first, so input passing both checks is sent unchanged. If isPhone accepts
     * "+7(900)123-45-67", the request goes out as "79001234567"; spaces are kept because the
     * pattern removes only + ( ) and -.
     */
    fun restorePassword(phone: String) {
        viewModelScope.launch {
            // Если вводится номер телефона с символами `+`, `(`, `)`, `-`
            // убираем все эти символы перед отправкой
            val restoreLogin = when {
                EmailValidator.isEmail(phone) -> phone
                // Номер телефона: убираем символы `+`, `(`, `)`, `-`
                EmailValidator.isPhone(phone) ->
                    Pattern.compile("[+()-]").matcher(phone).replaceAll("")
                // Иначе не осуществляем запрос
                else -> null
            }
            // Input that is neither email nor phone sends no request and emits no event.
            if (restoreLogin != null) {
                Log.d(tag.value, "restorePassword: restoreLogin: $restoreLogin")

                // If verifyPhone returns null, nothing is collected and loading keeps its value.
                loginRepository
                    .verifyPhone(restoreLogin, codeVerificationType.value)
                    ?.catch {
                        it.printStackTrace()
                        loading.value = false
                        actions.emit(Event(RestoreEvent.OnMessage(resourcesRepository.getString(R.string.general_error))))
                    }
                    ?.collect {
                        // Empty switches loading on. Loading changes nothing. Error and Success
                        // switch loading off before emitting.
                        when (it) {
                            is Result.Empty -> loading.value = true
                            is Result.Error -> {
                                loading.value = false
                                @Suppress("UNCHECKED_CAST")
                                handleErrors(errors = it.payload as List<Pair<FieldsErrorsTypes, String?>>)
                            }
                            Result.Loading -> {}
                            is Result.Success -> {
                                loading.value = false
                                actions.emit(
                                    Event(
                                        RestoreEvent.OnPasswordRecoveryVerification(
                                            phoneNumber = phoneNumber(),
                                            email = email(),
                                            message = ""
                                        )
                                    )
                                )
                                // Runs only after the emit above returns. It stores phoneNumber,
                                // or "" when null, together with the current email.
                                userRepository.updateProfile(phoneNumber.orEmpty(), emailInput.value)
                            }
                        }
                    }
            }
        }
    }

    // Номер телефона передаётся только при проверке по SMS
    private fun phoneNumber(): String? =
        if (codeVerificationType.value == CodeVerificationType.SMS) phoneNumber.orEmpty() else null

    // E-Mail передаётся только при проверке по E-Mail
    fun email(): String? =
        if (codeVerificationType.value == CodeVerificationType.EMAIL) emailInput.value else null

    val phone = phoneInput.asStateFlow()
    /**
     * Cold flow: each collector reads the saved phone again and receives exactly one value, which
     * is "" when none is stored.
     */
    val restoredPhone: Flow<String> = flow {
        val sessionId = userRepository.getSavedPhone()
        emit(sessionId.orEmpty())
    }
}
