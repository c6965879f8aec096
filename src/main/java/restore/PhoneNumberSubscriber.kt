package restore

import ru.brametra.android.web.ui.restore.RestoreFragment

internal suspend fun RestoreFragment.subscribeToPhone(viewModel: RestoreViewModel) {
    // Suspends while collecting; each emitted number overwrites the picker's fullNumber.
    viewModel.restoredPhone.collect { number ->
        binding.countryPicker.fullNumber = number
    }
}
