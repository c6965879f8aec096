package app.di;

import android.content.SharedPreferences;

import app.collect.MapFactory;
import app.collect.ReadOnlyMap;
import app.lifecycle.ViewModelFactories;
import app.provider.MapWrapper;
import app.validation.EmailValidator;

import ru.brametra.android.web.ui.MainActivity;

/**
 * Activity component. The key set in buildScopes must equal the keys that
 * ViewModelComponent.buildProviders registers.
 */
public final class MainActivityComponent extends ActivityComponentBase {

    public final AppComponent appModule;
    public final ServiceModule serviceModule;
    public final MainActivityComponent selfReference = this;

    public MainActivityComponent(AppComponent appModule, ServiceModule serviceModule) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }

    @Override
    public ViewModelFactories.Factory buildScopes() {
        // The expected size 14 equals the number of put calls below. Update both together when
        // adding or removing a key.
        EmailValidator.requireNonNegative(14, "expectedSize");
        MapFactory.Builder builder = new MapFactory.Builder<>(14);

        // Every value is TRUE, so only the key set carries meaning. The keys and their order
        // mirror ViewModelComponent.buildProviders.
        builder.put(
                "uf.g", Boolean.TRUE
        );
        builder.put(
                "ag.s", Boolean.TRUE
        );
        builder.put(
                "yf.l", Boolean.TRUE
        );
        builder.put(
                "wf.e", Boolean.TRUE
        );
        builder.put(
                "xf.o", Boolean.TRUE
        );
        builder.put(
                "sf.x", Boolean.TRUE
        );
        builder.put(
                "zf.n", Boolean.TRUE
        );
        builder.put(
                "bg.w", Boolean.TRUE
        );
        builder.put(
                "dg.j", Boolean.TRUE
        );
        builder.put(
                "eg.h", Boolean.TRUE
        );
        builder.put(
                "fg.g", Boolean.TRUE
        );
        builder.put(
                "gg.m", Boolean.TRUE
        );
        builder.put(
                "cg.i", Boolean.TRUE
        );
        builder.put(
                "ru.brametra.android.web.ui.web.b", Boolean.TRUE
        );

        ReadOnlyMap keyMap = builder.build();

        MapWrapper keys = new MapWrapper<>(keyMap);
        // The scope factory is built from the same app and service modules this component holds.
        AppScopeFactory scopeFactory = new AppScopeFactory(
                this.appModule,
                this.serviceModule
        );
        return new ViewModelFactories.Factory(keys, scopeFactory);
    }

    @Override
    public ComponentScope createComponentScope() {
        // selfReference is this instance, so the scope links back to this activity component.
        return new ComponentScope(appModule, serviceModule, selfReference);
    }

    @Override
    public void initPreferences(MainActivity activity) {
        SharedPreferences preferences = appModule.preferences.get();
    }

    public static final class ComponentKeys {
        public static final int index = 0;
    }
}
