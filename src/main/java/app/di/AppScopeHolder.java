package app.di;

/**
 * Wraps only the app component, with no service or activity module.
 */
public final class AppScopeHolder {
    public final AppComponent appModule;

    public AppScopeHolder(AppComponent appModule) {
        this.appModule = appModule;
    }
}
