/*
 * Requests password recovery for the entered phone and hands every emitted result to
 * OnRegisterResultCollector. An exception thrown upstream is printed, loading is switched off and
 * a general error message is posted instead.
 */
package app.ui.phone

import app.support.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import ru.brametra.android.web.R

/**
 * phone.value must be set before this runs, otherwise the !! throws.
 */
suspend fun PhoneViewModel.onRegisterSuspend() =
    loginRepository.requestPasswordRecovery(phone.value!!)
        .catch { exception ->
            exception.printStackTrace()
            // catch sees only upstream exceptions, not ones thrown inside the collector.
            loading.postValue(false)
            errorMessage.postValue(Event(resources.getString(R.string.general_error)))
        }
        .collect(OnRegisterResultCollector(viewModel = this@onRegisterSuspend))

/** onRegisterSuspend as the block the binding launches. */
class OnRegisterSuspend(
    private val viewModel: PhoneViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The scope is ignored; the work runs in the caller's coroutine.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onRegisterSuspend()
}
