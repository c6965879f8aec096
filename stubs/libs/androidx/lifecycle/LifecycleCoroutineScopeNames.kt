// Names the app's code calls on lifecycle-runtime-ktx's LifecycleCoroutineScope under R8's spelling.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** R8's d(): launchWhenStarted, as the e-mail and phone screens start their event collection. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.d(block: suspend CoroutineScope.() -> Unit) = launchWhenStarted(block)
