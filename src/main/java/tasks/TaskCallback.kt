/*
 * Resumes a cancellable continuation from either a Play services Task completion or a Retrofit
 * call callback. A task exception resumes it with that exception, a cancelled task cancels it, and
 * otherwise the task result resumes it. A Retrofit response resumes it with the whole Response
 * cast to T.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class TaskCallback<T : Any>(private val continuation: CancellableContinuation<T?>) :
    OnCompleteListener<T>, Callback<Any> {

    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled){
                continuation.cancel()
            } else{
                continuation.resume(task.result as T?)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response as T?)
    }

}
