package app.verification

import app.support.Event
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

/**
 * Immutable screen state; change it with copy(). Defaults open employee registration by SMS with
 * no contact set.
 */
// The screen's code reads it under several names (VerificationStateNames.kt and the fields below);
// the generated binding reads fields.
data class VerificationState(
    @JvmField
    val function: Function = Function.EMPLOYEE,
    @JvmField
    val verificationType: VerificationType = VerificationType.REGISTRATION,
    val verificationLabel: String = "",
    @JvmField
    val codeVerificationType: CodeVerificationType = CodeVerificationType.SMS,
    val phone: String? = null,
    val whatsApp: String? = null,
    val email: String? = null,
    val confirmationMessage: String = "",
    val isSendCodeWhatsAppVisible: Boolean = true,
    val confirmationHintMessage: String = "",
    val recallCodeAfter: String = "",
    val messageEvent: Event<String> = Event(""),
    val inProgress: Boolean = false,
    val codeFieldMessage: String = "",
    val isBackEnabled: Boolean = true,
    val backendMessage: String = "",
    val confirmButtonBackground: Int = R.drawable.button_blue_bg_passive
)
{
    // The binding's names. showResend is the login link, shown when going back is allowed.
    @JvmField val question: String = verificationLabel
    @JvmField val description: String = confirmationMessage
    @JvmField val hint: String = confirmationHintMessage
    @JvmField val errorMessage: String = codeFieldMessage
    @JvmField val showWhatsApp: Boolean = isSendCodeWhatsAppVisible
    @JvmField val showProgress: Boolean = inProgress
    @JvmField val showResend: Boolean = isBackEnabled

    // The view model's and the fragment helpers' names.
    val title get() = verificationLabel
    val message get() = confirmationMessage
    val type get() = verificationType
    val codeType get() = codeVerificationType
    val messageSource get() = messageEvent
    val toastMessage get() = backendMessage
    val buttonBackground get() = confirmButtonBackground
    val backgroundRes get() = confirmButtonBackground

    companion object {
        /** The copy the binding calls: a set bit of [mask] keeps that (1-based) property as it is. */
        @JvmStatic
        fun `copy$default`(
            s: VerificationState, p1: Function?, p2: VerificationType?, p3: String?, p4: CodeVerificationType?,
            p5: String?, p6: String?, p7: String?, p8: String?, p9: Boolean, p10: String?, p11: String?,
            p12: Event<String>?, p13: Boolean, p14: String?, p15: Boolean, p16: String?, p17: Int, mask: Int,
        ): VerificationState {
            @Suppress("UNCHECKED_CAST")
            fun <T> pick(bit: Int, new: T?, old: T): T = if (mask and (1 shl (bit - 1)) != 0) old else new as T
            return VerificationState(
                pick(1, p1, s.function), pick(2, p2, s.verificationType), pick(3, p3, s.verificationLabel),
                pick(4, p4, s.codeVerificationType), pick(5, p5, s.phone), pick(6, p6, s.whatsApp),
                pick(7, p7, s.email), pick(8, p8, s.confirmationMessage), pick(9, p9, s.isSendCodeWhatsAppVisible),
                pick(10, p10, s.confirmationHintMessage), pick(11, p11, s.recallCodeAfter),
                pick(12, p12, s.messageEvent), pick(13, p13, s.inProgress), pick(14, p14, s.codeFieldMessage),
                pick(15, p15, s.isBackEnabled), pick(16, p16, s.backendMessage), pick(17, p17, s.confirmButtonBackground),
            )
        }
    }
}
