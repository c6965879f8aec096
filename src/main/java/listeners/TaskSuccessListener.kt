/*
 * Lets a Kotlin lambda serve as the success listener of the begin-sign-in task.
 */
package listeners

import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnSuccessListener

/** A Google sign-in task's success listener calling block (variant: passed by the caller, not read). */
class TaskSuccessListener(
    @Suppress("unused") private val variant: Int,
    private val block: (BeginSignInResult) -> Unit,
) : OnSuccessListener<BeginSignInResult> {
    /**
     * The result goes to block unchanged, on whatever thread the task delivers it.
     */
    override fun onSuccess(result: BeginSignInResult) = block(result)
}
