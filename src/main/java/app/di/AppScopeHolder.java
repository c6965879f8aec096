/*
 * Retained-scope builder whose build() creates a new ServiceModule from the stored app component
 * on every call, so each call gets its own view model provider.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class AppScopeHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent appModule;

    public AppScopeHolder(AppComponent appModule) {
        this.appModule = appModule;
    }

    @Override
    public AppScopeHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ServiceModule build() {
        return new ServiceModule(appModule);
    }
}
