// Stands for kotlinx.coroutines' BuildersKt under its R8 name: c(scope, context, start, block, mask) is
// launch$default (see app.coroutine.CoroutineLauncher).
package td;

import app.coroutine.CoroutineLauncher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class f0_2 {
    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
