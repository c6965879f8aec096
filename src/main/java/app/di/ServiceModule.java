/*
 * Retained-scope component created by AppScopeHolder. It provides the retained state object and
 * starts activity components through createScope, which pairs the app component with this module.
 */
package app.di;

import app.lifecycle.RetainedStateImpl;
import app.provider.CachedProviders;
import app.provider.Provider;
import app.retained.RetainedState;

public final class ServiceModule extends ViewComponentBase {
    public final AppComponent appModule;
    public final Provider<RetainedState> viewModelProvider;
    public final ServiceModule selfReference = this;

    public ServiceModule(AppComponent appModule) {
        this.appModule = appModule;
        // getViewModel reads through the CachedProviders.cache wrapper around ViewModelFactory,
        // whose own get builds a new RetainedStateImpl each time.
        this.viewModelProvider = CachedProviders.cache(new ViewModelFactory<>());
    }

    @Override
    public ComponentPair createScope() {
        return new ComponentPair(
                appModule, selfReference
        );
    }

    @Override
    public RetainedState getViewModel() {
        return viewModelProvider.get();
    }

    public static final class ViewModelFactory<T> implements Provider<T> {

        @Override
        public T get() {
            return (T) new RetainedStateImpl();
        }
    }
}
