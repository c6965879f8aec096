package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import ru.brametra.android.web.App;

/**
 * Application base that creates the component manager and injects the App once on creation.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager injector;
    public boolean injected = false;

    public BaseApplication() {
        // The manager is created in the constructor, so generatedComponent() works before onCreate runs.
        ApplicationComponentManager manager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppComponent(new ApplicationContextModule(BaseApplication.this));
            }
        });
        this.injector = manager;
    }

    @Override
    public void onCreate() {
        // The flag limits injection to the first onCreate call. Injection happens before
        // super.onCreate().
        if (!this.injected) {
            // The cast requires the component to implement AppInjector and this to be an App;
            // otherwise it throws ClassCastException.
            this.injected = true;
            ((AppInjector) this.injector.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        Object component = injector.generatedComponent();
        return component;
    }
}
