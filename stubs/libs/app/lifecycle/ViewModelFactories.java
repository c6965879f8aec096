// Hilt's DefaultViewModelFactories entry points under the app's names: buildScopes() is
// getHiltInternalFactoryFactory(), and Factory builds Hilt's InternalFactoryFactory.
package app.lifecycle;

import java.util.Map;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
        Factory buildScopes();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return buildScopes().factory;
        }
    }

    public interface FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {
        Factory buildScopes();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return buildScopes().factory;
        }
    }

    public static final class Factory {
        final DefaultViewModelFactories.InternalFactoryFactory factory;

        @SuppressWarnings("unchecked")
        public Factory(Map keys, ViewModelComponentBuilder builder) {
            factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance((Map<Class<?>, Boolean>) keys, builder);
        }
    }
}
