// Hilt's ApplicationComponentManager (final) under the app's name: component() is generatedComponent().
package app.component.manager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class AppComponentManager {
    private final ApplicationComponentManager manager;

    public AppComponentManager(ComponentCreator creator) {
        manager = new ApplicationComponentManager(creator);
    }

    public Object component() {
        return manager.generatedComponent();
    }
}
