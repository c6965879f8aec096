/*
 * Runs tasks either through a ConsentDispatcher's m().t(...) in mode 0 or by posting them to a
 * Handler on the main looper in mode 1; the constructor used fixes both the mode and the target.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int mode;
    public final Object target;

    public TaskExecutor(ConsentDispatcher target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((ConsentDispatcher) target).m().t(runnable);
                return;
            default:
                ((Handler) target).post(runnable);
                return;
        }
    }

    public TaskExecutor() {
        this.mode = 1;
        // Bound to the main looper, so posted runnables run on the main thread whichever thread
        // calls execute.
        this.target = new Handler(Looper.getMainLooper());
    }
}
