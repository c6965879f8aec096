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
data class State(
    val function: Function = Function.EMPLOYEE,
    val verificationType: VerificationType = VerificationType.REGISTRATION,
    val verificationLabel: String = "",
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
