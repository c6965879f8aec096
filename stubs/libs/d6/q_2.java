// Stands for play-services-tasks' Task (R8-renamed): e is addOnSuccessListener(Executor, ...), o addOnFailureListener.
package d6;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class q_2<T> {
    public final Task<T> task;

    public q_2(Task<T> task) {
        this.task = task;
    }

    public q_2<T> e(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public q_2<T> o(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
