// Hilt's service component builder entry point: subcomponentBuilder = serviceComponentBuilder.
package app.component.manager;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * serviceComponentBuilder forwards to the abstract subcomponentBuilder.
 */
public final class ServiceEntries {
    private ServiceEntries() {}

    public interface EntryPoint extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        ServiceComponentBuilder subcomponentBuilder();

        @Override
        default ServiceComponentBuilder serviceComponentBuilder() {
            return subcomponentBuilder();
        }
    }
}
