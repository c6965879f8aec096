/*
 * Gives helper files short names for RestoreFragment's and RestoreViewModel's members, reading and
 * writing straight through to them. It also wraps three view-model calls as suspend lambdas that
 * take a scope. Each wrapper ignores both its completion argument and the scope.
 */
package restore

import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.brametra.android.web.ui.restore.RestoreFragment

// The screen's private members as its helper files name them.
internal val RestoreFragment.binding get() = viewBinding
internal val RestoreFragment.viewModel get() = model
/**
 * Setting this writes the fragment's shownToast, so both names always see the same Toast.
 */
internal var RestoreFragment.toast: Toast?
    get() = shownToast
    set(value) { shownToast = value }

internal fun RestoreFragment.deleteLastDigit() = RestoreFragment.deleteLastDigit(this)

internal val RestoreViewModel.state get() = mutableState
internal val RestoreViewModel.phoneInput get() = phoneText

// The view model's calls as the blocks the binding launches.
class OnBackCoroutine(
    private val viewModel: RestoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.onBack() }
}

class OnToLoginCoroutine(
    private val viewModel: RestoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.onToLogin() }
}

class RestorePasswordCoroutine(
    private val target: String,
    private val viewModel: RestoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The target is captured at construction and passed unchanged on every invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.restorePassword(target)
}
