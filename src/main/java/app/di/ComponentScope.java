package app.di;

/**
 * Links the app component with the main activity component. The service module argument is
 * accepted but not stored.
 */
public final class ComponentScope {
    public final MainActivityComponent mainComponent;
    public final AppComponent appModule;

    public ComponentScope(
            AppComponent appModule,
            ServiceModule serviceModule,
            MainActivityComponent mainActivityComponent
    ) {
        this.appModule = appModule;
        this.mainComponent = mainActivityComponent;
    }
}
