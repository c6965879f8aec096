package app.ui.phone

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
