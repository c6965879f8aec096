package app.di;

/**
 * Holds only the app component.
 */
public final class WorkerModule {
    public final AppComponent appModule;

    public WorkerModule(AppComponent appModule) {
        this.appModule = appModule;
    }
}
