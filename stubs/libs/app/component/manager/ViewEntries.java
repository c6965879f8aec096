// Hilt's fragment component builder entry point (createComponentScope = fragmentComponentBuilder),
// which only the activity component has.
package app.component.manager;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ViewEntries {
    private ViewEntries() {}

    public interface EntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent {
        FragmentComponentBuilder createComponentScope();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return createComponentScope();
        }
    }
}
