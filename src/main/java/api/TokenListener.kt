/*
 * A successful task whose result is null also skips the callback, through the safe call.
 */
package api

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands a fetched push token to the callback; a failed fetch hands nothing. */
class TokenListener(private val callback: (String) -> Unit) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) task.result?.let(callback)
    }
}
