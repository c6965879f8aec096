/*
 * Suspends until a Play services Task finishes. It returns the task's result, rethrows its
 * exception, or throws CancellationException when the task is cancelled; an already complete task
 * is answered without suspending.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> Task<T>.await(): T? {
    // fast path
    if (isComplete) {
        val e = exception
        return if (e != null) {
            throw e
        } else if (isCanceled) {
            throw  CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(TaskExecutor, TaskCallback(cont))
    }
}
