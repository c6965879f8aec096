// Stands for play-services-tasks' OnFailureListener, its onFailure renamed i by R8.
package d6;

import com.google.android.gms.tasks.OnFailureListener;

public interface d_2 extends OnFailureListener {
    void i(Exception e);

    @Override
    default void onFailure(Exception e) {
        i(e);
    }
}
