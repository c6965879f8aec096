package app.register.email

import ru.brametra.android.web.ui.register.email.EmailFragment

/**
 * This never returns normally, because a shared flow never completes. Only cancellation stops it.
 */
suspend fun subscribeToViewModel(
    viewModel: EmailViewModel,
    fragment: EmailFragment
) = viewModel.effects.collect(EmailEffectCollector(fragment))
