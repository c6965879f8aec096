package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds only the app component.
 */
public final class WorkerModule implements ServiceComponentBuilder {
    public final AppComponent appModule;

    public WorkerModule(AppComponent appModule) {
        this.appModule = appModule;
    }

    @Override
    public WorkerModule service(Service service) {
        return this;
    }

    @Override
    public ServiceInjector build() {
        return new ServiceInjector(appModule);
    }
}
