package app.verification

import app.support.Event
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.VerificationType

/**
 * The copies the screen's code writes under its other names for [VerificationState]'s properties
 * (title = verificationLabel, message = confirmationMessage, showResend = isSendCodeWhatsAppVisible,
 * hint = confirmationHintMessage, resendTimer = recallCodeAfter, generalError/error/code =
 * messageEvent, isLoading/loading = inProgress, codeError = codeFieldMessage, isButtonEnabled =
 * isBackEnabled, buttonBackground = confirmButtonBackground, codeType = codeVerificationType).
 * A name left out keeps its value. goNextScreen has no reader anywhere and is dropped.
 */
internal fun VerificationState.copy(
    function: Function? = null,
    verificationType: VerificationType? = null,
    title: String? = null,
    codeVerificationType: CodeVerificationType? = null,
    codeType: CodeVerificationType? = null,
    phone: String? = this.phone,
    whatsApp: String? = this.whatsApp,
    email: String? = this.email,
    message: String? = null,
    showResend: Boolean? = null,
    hint: String? = null,
    resendTimer: String? = null,
    generalError: Event<String>? = null,
    error: Event<String>? = null,
    code: Event<String>? = null,
    isLoading: Boolean? = null,
    loading: Boolean? = null,
    codeError: String? = null,
    isButtonEnabled: Boolean? = null,
    backendMessage: String? = null,
    buttonBackground: Int? = null,
    @Suppress("UNUSED_PARAMETER") goNextScreen: Boolean? = null,
) = VerificationState(
    function ?: this.function,
    verificationType ?: this.verificationType,
    title ?: verificationLabel,
    codeVerificationType ?: codeType ?: this.codeVerificationType,
    phone,
    whatsApp,
    email,
    message ?: confirmationMessage,
    showResend ?: isSendCodeWhatsAppVisible,
    hint ?: confirmationHintMessage,
    resendTimer ?: recallCodeAfter,
    generalError ?: error ?: code ?: messageEvent,
    isLoading ?: loading ?: inProgress,
    codeError ?: codeFieldMessage,
    isButtonEnabled ?: isBackEnabled,
    backendMessage ?: this.backendMessage,
    buttonBackground ?: confirmButtonBackground,
)

/** RecallCodeWhatsApp names the code channel verificationType. */
internal fun VerificationState.copy(verificationType: CodeVerificationType, goNextScreen: Boolean? = null) =
    copy(codeType = verificationType, goNextScreen = goNextScreen)
