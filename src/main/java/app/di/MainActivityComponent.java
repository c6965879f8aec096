/*
 * Activity-level component that supplies view model factories and fragment scopes; ComponentPair
 * builds it from the app component and a ServiceModule. buildScopes marks 14 view model class
 * names as available. It pairs that name set with an AppScopeFactory, which builds the
 * ViewModelComponent holding the matching providers. createComponentScope passes this component
 * on, so fragment injectors share its factories.
 */
package app.di;

import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.ViewModelFactories;
import app.provider.MapWrapper;
import app.validation.CollectPreconditions;

import ru.brametra.android.web.ui.MainActivity;

public final class MainActivityComponent extends ActivityComponentBase {

    public final AppComponent appModule;
    public final ServiceModule serviceModule;
    /**
     * Same object as this; createComponentScope hands it to ComponentScope.
     */
    public final MainActivityComponent selfReference = this;

    public MainActivityComponent(AppComponent appModule, ServiceModule serviceModule) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
    }

    @Override
    public ViewModelFactories.Factory buildScopes() {
        CollectPreconditions.checkNonnegative(14, "expectedSize");
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);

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

        ImmutableMap keyMap = builder.buildOrThrow();

        // Pairs the name map with a fresh AppScopeFactory over this component's app and service
        // modules.
        MapWrapper keys = new MapWrapper<>(keyMap);
        AppScopeFactory scopeFactory = new AppScopeFactory(
                this.appModule,
                this.serviceModule
        );
        return new ViewModelFactories.Factory(keys, scopeFactory);
    }

    @Override
    public ComponentScope createComponentScope() {
        return new ComponentScope(appModule, serviceModule, selfReference);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        SharedPreferences preferences = appModule.preferences.get();
    }

    public static final class ComponentKeys {
        public static final int index = 0;
    }
}
