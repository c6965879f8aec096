// Hilt's ActivityRetainedLifecycle as the app's retained component holds it.
package app.retained;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public interface RetainedState {
    RetainedLifecycleImpl lifecycle();
}
