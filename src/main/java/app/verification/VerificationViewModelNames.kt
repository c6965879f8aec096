/*
 * Extensions that expose the verification view model's members, plus small adapters, under the
 * names its helper code calls. Most forward straight to one call: the repositories, error display
 * and flow collection. A few change the signature. The untyped field-error overload casts its
 * argument to the error list. logCode ignores the code and sends the SMS-confirm metric. loadUser
 * clears the session instead of loading anything.
 */
package app.verification

import app.support.Event
import app.upload.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import metric.MetricRepository
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.MetricKeys

// The view model's private members as its helper files (its lambdas, kept as separate files) name them.
internal val VerificationViewModel.eventChannel get() = events
internal val VerificationViewModel.loginRepository get() = login
internal val VerificationViewModel.userRepository get() = users
/**
 * Both showFieldErrors overloads end in showErrors; this one needs no cast because its list is
 * already typed.
 */
internal fun VerificationViewModel.showFieldErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) = showErrors(errors)

/** A Result.Error's payload: here always the list of field errors. */
@Suppress("UNCHECKED_CAST")
internal fun VerificationViewModel.showFieldErrors(errors: Any) = showErrors(errors as List<Pair<FieldsErrorsTypes, String?>>)

/** The codes the SMS receiver hands over; an empty or missing one is skipped by the collector. */
internal suspend fun Flow<String?>.collect(collector: FlowCollector<String>) = filterNotNull().collect(collector)

/** A confirmed registration code counts as the "SMS confirmed" step (the code itself is not sent). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun MetricRepository.logCode(code: String) = sendMetric(MetricKeys.REGISTER_SMS_CONFIRM.key)

/** Leaving for the login screen drops the registration session, as the phone screen's login link does. */
internal suspend fun UserRepository.loadUser() = clearSession()

/** A one-off message: its text the first time, null after. */
internal fun <T> Event<T>.text() = getContentIfNotHandled()
