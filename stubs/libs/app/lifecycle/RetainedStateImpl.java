// Hilt's RetainedLifecycleImpl (final) held under the app's name; Hilt dispatches onCleared to it.
package app.lifecycle;

import app.retained.RetainedState;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedStateImpl implements RetainedState {
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public RetainedLifecycleImpl lifecycle() {
        return lifecycle;
    }
}
