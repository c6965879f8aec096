package app.di;

/**
 * Bundles the app component with a ServiceModule. ServiceModule.createScope returns it.
 */
public final class ComponentPair {
    public final AppComponent appModule;
    public final ServiceModule activityModule;

    public ComponentPair(AppComponent appComponent, ServiceModule activityModule) {
        this.appModule = appComponent;
        this.activityModule = activityModule;
    }
}
