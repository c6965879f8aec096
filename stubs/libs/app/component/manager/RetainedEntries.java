// Hilt's activity-retained lifecycle entry point: getViewModel() holds the retained lifecycle.
package app.component.manager;

import app.retained.RetainedState;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * getActivityRetainedLifecycle comes from the lifecycle() of getViewModel()'s RetainedState.
 */
public final class RetainedEntries {
    private RetainedEntries() {}

    public interface EntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        RetainedState getViewModel();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return getViewModel().lifecycle();
        }
    }
}
