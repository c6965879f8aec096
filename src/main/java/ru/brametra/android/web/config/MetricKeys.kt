/*
 * Binds registration steps, including Google and Yandex sign-up, SMS confirmation and profile
 * completion, to fixed metric event key strings.
 */
package ru.brametra.android.web.config

import androidx.annotation.Keep

@Keep
enum class MetricKeys(val key: String) {

    REGISTER_COMPLETE("aspirantFirstStepRegistration"),
    REGISTER_SOCIAL_MEDIA_BY_GOOGLE("aspirantGoogleRegistration"),
    REGISTER_SOCIAL_MEDIA_BY_YANDEX("aspirantYandexRegistration"),
    REGISTER_SMS_CONFIRM("aspirantSendSmsAfterFirstStepRegistration"),
    REGISTER_COMPLETE_PROFILE("aspirantQuestionaryFinalRegistration")
}
