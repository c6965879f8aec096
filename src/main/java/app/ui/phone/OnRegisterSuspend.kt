package app.ui.phone

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * phone.value must be set; if it is null this throws before catch can run.
 */
suspend fun PhoneViewModel.onRegisterSuspend() =
    loginRepository.requestPasswordRecovery(phone.value!!)
        .catch { exception ->
            exception.printStackTrace()
            loading.postValue(false)
        }
        .collect(OnRegisterResultCollector(viewModel = this@onRegisterSuspend))

/** onRegisterSuspend as the block the binding launches. */
class OnRegisterSuspend(
    private val viewModel: PhoneViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onRegisterSuspend()
}
