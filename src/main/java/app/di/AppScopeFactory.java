/*
 * Builder for the view model component: it keeps the app and service modules and collects a
 * SavedStateHandle. build() then creates a new ViewModelComponent from the three.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.builders.ComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;

public final class AppScopeFactory implements ComponentBuilder {
    public final AppComponent appModule;
    public final ServiceModule serviceModule;
    public SavedStateHandle savedStateHandle;

    public AppScopeFactory(
            AppComponent appModule,
            ServiceModule serviceModule
    ) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }

    @Override
    public AppScopeFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public AppScopeFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(appModule, serviceModule, savedStateHandle);
    }
}
