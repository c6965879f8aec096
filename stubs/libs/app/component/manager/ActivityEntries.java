// Hilt's entry points for the activity-retained and activity component builders, under the app's
// method names (viewComponentBuilder = retainedComponentBuilder, createScope = activityComponentBuilder).
package app.component.manager;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Both entry points forward the builder getter to an abstract method of another name, so
 * implementers supply viewComponentBuilder or createScope instead.
 */
public final class ActivityEntries {
    private ActivityEntries() {}

    public interface SingletonEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder viewComponentBuilder();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return viewComponentBuilder();
        }
    }

    public interface RetainedEntryPoint extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder createScope();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return createScope();
        }
    }
}
