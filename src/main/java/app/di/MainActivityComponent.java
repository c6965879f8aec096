package app.di;

import android.content.SharedPreferences;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import ru.brametra.android.web.ui.MainActivity;

/**
 * Activity component. The key set in getHiltInternalFactoryFactory must equal the keys that
 * ViewModelComponent.getHiltViewModelMap registers.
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The expected size 14 equals the number of put calls below. Update both together when
        // adding or removing a key.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(14);

        // Every value is TRUE, so only the key set carries meaning. The keys and their order
        // mirror ViewModelComponent.getHiltViewModelMap.
        builder.put(
                "browser.BrowserViewModel", Boolean.TRUE
        );
        builder.put(
                "app.profile.CompleteProfileViewModel", Boolean.TRUE
        );
        builder.put(
                "app.register.email.EmailViewModel", Boolean.TRUE
        );
        builder.put(
                "error.ErrorViewModel", Boolean.TRUE
        );
        builder.put(
                "app.login2.LoginViewModel", Boolean.TRUE
        );
        builder.put(
                "app.mainflow.MainActivityViewModel", Boolean.TRUE
        );
        builder.put(
                "app.ui.phone.PhoneViewModel", Boolean.TRUE
        );
        builder.put(
                "app.registration.AuthViewModel", Boolean.TRUE
        );
        builder.put(
                "restore.RestoreViewModel", Boolean.TRUE
        );
        builder.put(
                "splash.SplashViewModel", Boolean.TRUE
        );
        builder.put(
                "app.vacancy.details.VacancyDetailsViewModel", Boolean.TRUE
        );
        builder.put(
                "app.vacancy.preview.VacancyPreviewListViewModel", Boolean.TRUE
        );
        builder.put(
                "app.verification.VerificationViewModel", Boolean.TRUE
        );
        builder.put(
                "ru.brametra.android.web.ui.web.WebViewModel", Boolean.TRUE
        );

        ImmutableMap<String, Boolean> keyMap = builder.build();

        Map<Class<?>, Boolean> keys = LazyClassKeyMap.of(keyMap);
        // The scope factory is built from the same app and service modules this component holds.
        AppScopeFactory scopeFactory = new AppScopeFactory(
                this.appModule,
                this.serviceModule
        );
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, scopeFactory);
    }

    @Override
    public ComponentScope fragmentComponentBuilder() {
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
