/*
 * Exposes the profile fragment's view model and a log tag to the helper classes beside it.
 */
package app.profile

import androidx.lifecycle.ViewModelProvider
import ru.brametra.android.web.ui.register.profile.CompleteProfileFragment

/** The fragment's view model (the same instance its `by viewModels()` holds). */
val CompleteProfileFragment.viewModel: CompleteProfileViewModel
    get() = ViewModelProvider(this)[CompleteProfileViewModel::class.java]

/**
 * A named class's simpleName always gives "CompleteProfileFragment" here, even though the type is
 * nullable.
 */
val CompleteProfileFragment.logTag: String? get() = CompleteProfileFragment::class.simpleName
