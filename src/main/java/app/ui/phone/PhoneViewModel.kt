/*
 * Holds the phone entry screen's state in LiveData that the layout binding reads and writes
 * directly. Picking a country sets the code label and the example-number hint. Field errors and
 * local validation errors are joined into one event message. The navigation LiveData and the
 * events flow carry one-off steps and the too-long-number signal.
 */
package app.ui.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.ValidationError
import app.login.LoginRepository
import app.resources.StringResources
import app.support.Event
import app.util.formatExampleNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.Function

/**
 * The phone entry screen (a registration step after a social sign-in): the phone is sent with
 * add-phone-number (LoginRepository.requestPasswordRecovery), then the code verification follows.
 */
/** Its LiveData are MutableLiveData, the type its binding reads them as. */
class PhoneViewModel(
    @JvmField val loginRepository: LoginRepository,
    @JvmField val strings: StringResources,
    savedStateHandle: SavedStateHandle,
    private val phoneNumberUtil: PhoneNumberUtil,
) : ViewModel() {
    /**
     * Another name for strings; each access returns the same instance.
     */
    val resources get() = strings

    /**
     * The screen's role is read once from the saved-state entry "function". A missing entry means
     * EMPLOYEE, so the state is never null at start.
     */
    @JvmField
    val mutableState = MutableLiveData(PhoneState(savedStateHandle.get<Function>("function") ?: Function.EMPLOYEE))
    /**
     * This is the same object as mutableState, so a write through either name reaches the same
     * observers.
     */
    @JvmField
    val state: MutableLiveData<PhoneState> = mutableState

    /** The picker's full number (country code and digits, no "+"), as sent to the server. */
    @JvmField
    val mutablePhone = MutableLiveData<String>()
    /**
     * This is the same instance as mutablePhone.
     */
    @JvmField
    val phone: MutableLiveData<String> = mutablePhone

    /** The country code label beside the field, e.g. "(+7)". */
    @JvmField
    val phoneNumber = MutableLiveData<String>()
    /**
     * Starts as false rather than null, so observers see a definite value before any input.
     */
    @JvmField
    val checked = MutableLiveData(false)
    /**
     * Has no initial value, so it holds null until the first request sets it.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()
    /**
     * This is the same instance as loading.
     */
    @JvmField
    val inProgress: MutableLiveData<Boolean> = loading
    /**
     * Each message is wrapped in Event so it is consumed once and not shown again when observed
     * again.
     */
    @JvmField
    val errorMessage = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = errorMessage
    val navigation = MutableLiveData<Event<NextStep>>()

    /**
     * Built with no replay, so an event emitted while nothing collects is dropped.
     */
    val mutableEvents = MutableSharedFlow<PhoneEvent>()
    val events: Flow<PhoneEvent> = mutableEvents

    /** Digits of a full number of the selected country (PhoneFragment.getPhoneNumberLength). */
    var phoneLength: Int? = null
    /**
     * Stays null until the fragment sets phoneLength for a country.
     */
    val maxPhoneLength get() = phoneLength

    /** A country picked: its code as label, its example number as hint, its name code for the phone check. */
    fun updateCountry(nameCode: String, codeWithPlus: String) {
        // For example, "+7" becomes the label "(+7)".
        phoneNumber.value = "($codeWithPlus)"
        // The copy keeps function and number and replaces only hint and pattern. The hint is the
        // country's example number as formatExampleNumber renders it.
        mutableState.value = state.value?.copy(hint = phoneNumberUtil.formatExampleNumber(nameCode), pattern = nameCode)
    }

    /**
     * Only each error's message is kept; the error types are dropped.
     */
    fun showFieldsErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) = showErrors(errors.map { it.second })

    /**
     * Only the map's message values are shown, in the map's iteration order.
     */
    fun onValidationFailed(errors: Map<ValidationError, String?>) = showErrors(errors.values)

    private fun showErrors(messages: Collection<String?>) {
        // Null messages are dropped and the rest are joined by the platform line separator, so
        // ["Too short", null, "Invalid"] gives two lines. An empty or all-null collection still
        // posts an event, with no text.
        errorMessage.value = Event(messages.filterNotNull().joinToString(System.lineSeparator()))
    }

    /**
     * pattern is the country's name code and number the typed number, which the binding checks
     * together (androidx.lifecycle.z_2.b0) unless complete.
     */
    data class PhoneState(
        @JvmField val function: Function,
        @JvmField val hint: String? = null,
        @JvmField val pattern: String? = null,
        @JvmField val number: String? = null,
        @JvmField val complete: Boolean = false,
    )

    enum class NextStep { TERMS_NOTIFICATION, REGISTER, VERIFICATION, LOGIN }

    /** The next steps under the names the result routines post. */
    object Route {
        /**
         * Route gives the result routines their own names for the steps: an SMS sent leads to
         * VERIFICATION and the logged area to TERMS_NOTIFICATION.
         */
        val SMS_SENT = NextStep.VERIFICATION
        val LOGGED_AREA = NextStep.TERMS_NOTIFICATION
        val LOGIN = NextStep.LOGIN
    }
}

enum class PhoneEvent { NumberTooLong }

/** The watcher's name for the typed number. */
fun PhoneViewModel.PhoneState.copy(phoneText: String) = copy(number = phoneText)
