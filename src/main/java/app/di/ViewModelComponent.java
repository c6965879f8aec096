/*
 * Supplies the view models for one SavedStateHandle. The constructor makes 14 ProviderFactory
 * instances, each fixed to one case of ProviderFactory.get, and buildProviders maps each view
 * model class name to its provider. A provider's get builds a fresh view model from the app
 * component's repositories, passing the shared owner handle to those that take it.
 * AppScopeFactory.build creates one of these components per call.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import app.provider.MapWrapper;
import app.provider.Provider;
import app.validation.CollectPreconditions;

import app.registration.AuthViewModel;

import app.mainflow.MainActivityViewModel;

public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * Each field builds the view model picked by the index given in the constructor; for example
     * cacheProvider gets Constants.index + 10 = 10, case 10 builds VacancyDetailsViewModel, and
     * buildProviders registers it under that class name.
     */
    public final ProviderFactory cacheProvider;
    public final ProviderFactory fileUploadProvider;
    public final ProviderFactory webFragmentProvider;
    public final ProviderFactory analyticsProvider;
    public final ProviderFactory loginProvider;
    public final ProviderFactory networkProvider;
    public final ProviderFactory notificationProvider;
    public final ProviderFactory profileProvider;
    public final ProviderFactory pushProvider;
    public final ProviderFactory registrationProvider;
    public final ProviderFactory sessionProvider;
    public final ProviderFactory settingsProvider;
    public final ProviderFactory syncProvider;
    public final ProviderFactory tokenProvider;
    /**
     * Passed to the view models built by cases 0, 1, 6, 9, 10, 12 and 13; it is null when
     * AppScopeFactory.build ran without savedStateHandle being set.
     */
    public final SavedStateHandle owner;

    public ViewModelComponent(
            AppComponent appModule,
            ServiceModule serviceModule,
            SavedStateHandle owner
    ) {
        // Each provider receives this component while the constructor is still running; that works
        // because providers read owner only inside get(), after construction has finished.
        this.owner = owner;

        // Three places must agree: index n here, case n in ProviderFactory.get, and the key the
        // provider is registered under in buildProviders. Changing one alone builds the wrong view
        // model for a key. For example, with Constants.index 0, sessionProvider gets 1, case 1
        // builds ag.s_2, and buildProviders stores it under "app.profile.CompleteProfileViewModel".
        this.fileUploadProvider = new ProviderFactory<>(appModule,
                this, Constants.index
        );
        this.sessionProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 1
        );
        this.loginProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 2
        );
        this.registrationProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 3
        );
        this.tokenProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 4
        );
        this.profileProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 5
        );
        this.settingsProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 6
        );
        this.notificationProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 7
        );
        this.pushProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 8
        );
        this.analyticsProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 9
        );
        this.cacheProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 10
        );
        this.networkProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 11
        );
        this.syncProvider = new ProviderFactory<>(appModule,
                this, Constants.index + 12
        );
        this.webFragmentProvider = new ProviderFactory<>(appModule,
                this,
                Constants.index + 13
        );
    }

    @Override
    public MapWrapper buildProviders() {
        CollectPreconditions.checkNonnegative(14, "expectedSize");

        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
        builder.put(
                "browser.BrowserViewModel", fileUploadProvider
        );
        builder.put(
                "app.profile.CompleteProfileViewModel", sessionProvider
        );
        builder.put(
                "app.register.email.EmailViewModel", loginProvider
        );
        builder.put(
                "error.ErrorViewModel", registrationProvider
        );
        builder.put(
                "app.login2.LoginViewModel", tokenProvider
        );
        builder.put(
                "app.mainflow.MainActivityViewModel", profileProvider
        );
        builder.put(
                "app.ui.phone.PhoneViewModel", settingsProvider
        );
        builder.put(
                "app.registration.AuthViewModel", notificationProvider
        );
        builder.put(
                "restore.RestoreViewModel", pushProvider
        );
        builder.put(
                "splash.SplashViewModel", analyticsProvider
        );
        builder.put(
                "app.vacancy.details.VacancyDetailsViewModel", cacheProvider
        );
        builder.put(
                "app.vacancy.preview.VacancyPreviewListViewModel", networkProvider
        );
        builder.put(
                "app.verification.VerificationViewModel", syncProvider
        );
        builder.put(
                "ru.brametra.android.web.ui.web.WebViewModel", webFragmentProvider
        );

        ImmutableMap providerMap = builder.buildOrThrow();

        return new MapWrapper<>(providerMap);
    }

    @Override
    public void onCleared() {

    }

    /**
     * Base offset for every provider index. The cases in ProviderFactory.get are numbered from 0,
     * so at 1 fileUploadProvider would build CompleteProfileViewModel, and webFragmentProvider, at
     * 14, would hit the default case and throw.
     */
    public static final class Constants {
        public static final int index = 0;
    }

    /**
     * Builds a new view model on each get() and calls the app component's providers again every
     * time; the index alone picks the class.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent appModule;
        public final ViewModelComponent viewModelComponent;
        /**
         * Selects the case in get(); valid values are 0 through 13.
         */
        public final int providerIndex;

        public ProviderFactory(
                AppComponent appModule,
                ViewModelComponent viewModelComponent,
                int index
        ) {
            this.appModule = appModule;
            this.viewModelComponent = viewModelComponent;
            this.providerIndex = index;
        }

        @Override
        public T get() {
            switch (providerIndex) {
                // Unlike every other case that takes the owner handle, this one passes it as the
                // first argument.
                case 0:
                    return (T) new browser.BrowserViewModel(
                            this.viewModelComponent.owner,
                            appModule.userRepository.get()
                    );
                // The only case that uses suggestionRepository; the owner handle comes last.
                case 1:
                    return (T) new app.profile.CompleteProfileViewModel(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.suggestionRepository.get(),
                            appModule.metricRepository.get(),
                            this.viewModelComponent.owner
                    );
                // Needs only resourceRepository and profileRepository, in that order; case 3
                // likewise takes two arguments, resourceRepository then netMonitorRepository.
                case 2:
                    return (T) new app.register.email.EmailViewModel(
                            appModule.resourceRepository.get(),
                            appModule.profileRepository.get()
                    );
                // Cases 3, 9 and 13 are the ones that receive netMonitorRepository.
                case 3:
                    return (T) new error.ErrorViewModel(
                            appModule.resourceRepository.get(),
                            appModule.netMonitorRepository.get()
                    );
                case 4:
                    return (T) new app.login2.LoginViewModel(
                            appModule.profileRepository.get(),
                            appModule.userRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.metricRepository.get()
                    );
                // The only case that calls createAuthRepository() on the app component instead of
                // a provider's get(); it also shares stateStore with cases 9 and 13.
                case 5:
                    return (T) new MainActivityViewModel(
                            appModule.profileRepository.get(),
                            appModule.deepLinkRepository.get(),
                            appModule.userRepository.get(),
                            appModule.stateStore.get(),
                            appModule.createAuthRepository()
                    );
                // Cases 6, 7 and 8 are the only ones that take phoneNumberUtil.
                case 6:
                    return (T) new app.ui.phone.PhoneViewModel(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            viewModelComponent.owner,
                            appModule.phoneNumberUtil.get()
                    );
                case 7:
                    return (T) new AuthViewModel(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.userRepository.get(),
                            appModule.metricRepository.get(),
                            appModule.phoneNumberUtil.get()
                    );
                // Same repositories as case 7, without the metric repository.
                case 8:
                    return (T) new restore.RestoreViewModel(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.userRepository.get(),
                            appModule.phoneNumberUtil.get()
                    );
                // Takes both userRepository and netMonitorRepository, a pair that only case 13
                // also uses.
                case 9:
                    return (T) new splash.SplashViewModel(
                            appModule.userRepository.get(),
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.netMonitorRepository.get(),
                            appModule.stateStore.get(),
                            viewModelComponent.owner
                    );
                // Cases 10 and 11 are the only users of vacancyRepository; 10 also takes the owner
                // handle and 11 doesn't.
                case 10:
                    return (T) new app.vacancy.details.VacancyDetailsViewModel(
                            appModule.vacancyRepository.get(),
                            viewModelComponent.owner
                    );
                case 11:
                    return (T) new app.vacancy.preview.VacancyPreviewListViewModel(
                            appModule.vacancyRepository.get()
                    );
                // Shares the profile, resource, metric and user repositories with case 7 but takes
                // the owner handle instead of phoneNumberUtil.
                case 12:
                    return (T) new app.verification.VerificationViewModel(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.metricRepository.get(),
                            appModule.userRepository.get(),
                            viewModelComponent.owner
                    );
                case 13:
                    // This case takes the most dependencies, including the upload request factory and
                    // preferences that no other case uses.
                    return (T) new ru.brametra.android.web.ui.web.WebViewModel(
                            appModule.userRepository.get(),
                            appModule.profileRepository.get(),
                            viewModelComponent.owner,
                            appModule.netMonitorRepository.get(),
                            appModule.uploadRequestFactory.get(),
                            appModule.preferences.get(),
                            appModule.stateStore.get()
                    );
                // Reached only for an index outside 0 through 13; the AssertionError's message is
                // the index, for example "14".
                default:
                    throw new AssertionError(providerIndex);
            }
        }
    }
}
