/*
 * Application base that hands AppComponentManager a creator building AppComponent around this
 * application's context, and injects the App subclass in onCreate.
 */
package app.di;

import android.app.Application;

import app.component.ComponentHolder;
import app.component.manager.AppComponentManager;
import app.component.manager.ComponentCreator;
import modules.ContextModule;

import ru.brametra.android.web.App;

public abstract class BaseApplication extends Application implements ComponentHolder {
    public final AppComponentManager injector;
    public boolean injected = false;

    public BaseApplication() {
        this.injector = new AppComponentManager(new ComponentCreator() {
            @Override
            public Object get() {
                return new AppComponent(new ContextModule(BaseApplication.this));
            }
        });
    }

    @Override
    public void onCreate() {
        // The flag stops a second injection; the cast throws ClassCastException if a subclass
        // other than App extends this class.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) this.injector.component()).inject((App) this);
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return injector.component();
    }
}
