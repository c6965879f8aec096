// Hilt's HiltViewModelFactory entry point under the app's names: buildProviders() is
// getHiltViewModelMap(); there are no assisted view models.
package app.lifecycle;

import java.util.Collections;
import java.util.Map;

import androidx.lifecycle.ViewModel;

import app.provider.MapWrapper;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class ViewModelComponents {
    private ViewModelComponents() {}

    public interface EntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
        MapWrapper buildProviders();

        void onCleared();

        @Override
        @SuppressWarnings("unchecked")
        default Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return (Map<Class<?>, javax.inject.Provider<ViewModel>>) buildProviders();
        }

        @Override
        default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
