// Stands for play-services-tasks' TaskExecutors (R8-renamed): a is MAIN_THREAD.
package d6;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private h_2() {
    }
}
