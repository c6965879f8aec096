package app.di;

import app.builders.ComponentBuilder;

/**
 * Component builder that keeps the app and service modules for the scope it creates.
 */
public final class AppScopeFactory implements ComponentBuilder {
    public final AppComponent appModule;
    public final ServiceModule serviceModule;

    public AppScopeFactory(
            AppComponent appModule,
            ServiceModule serviceModule
    ) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }
}
