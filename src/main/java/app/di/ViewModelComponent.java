package app.di;

import androidx.lifecycle.n0_2;

import app.collect.MapFactory;
import app.collect.ReadOnlyMap;
import app.provider.MapWrapper;
import app.provider.Provider;
import app.validation.EmailValidator;

import app.registration.w_2;

import app.mainflow.x_2;

/**
 * Builds one provider per view model. Each ProviderFactory carries an index that selects which
 * view model its get() constructs.
 */
public final class ViewModelComponent extends ViewModelComponentBase {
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
    public final n0_2 owner;

    public ViewModelComponent(
            AppComponent appModule,
            ServiceModule serviceModule,
            n0_2 owner
    ) {
        this.owner = owner;

        // Three places must agree: index n here, case n in ProviderFactory.get, and the key the
        // provider is registered under in buildProviders. Changing one alone builds the wrong view
        // model for a key. For example, with Constants.index 0, sessionProvider gets 1, case 1
        // builds ag.s_2, and buildProviders stores it under "ag.s".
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
        // 13 is the highest index handled. A fifteenth provider would need index 14 and a matching
        // case 14.
        this.webFragmentProvider = new ProviderFactory<>(appModule,
                this,
                Constants.index + 13
        );
    }

    @Override
    public MapWrapper buildProviders() {
        // The expected size 14 is the number of entries put below. The keys must match
        // MainActivityComponent.buildScopes, which uses the same 14 keys in the same order.
        EmailValidator.requireNonNegative(14, "expectedSize");

        MapFactory.Builder builder = new MapFactory.Builder<>(14);
        // Each key maps to the ProviderFactory whose index builds that view model. The pairing
        // here and the constructor's index assignment must stay aligned.
        builder.put(
                "uf.g", fileUploadProvider
        );
        builder.put(
                "ag.s", sessionProvider
        );
        builder.put(
                "yf.l", loginProvider
        );
        builder.put(
                "wf.e", registrationProvider
        );
        builder.put(
                "xf.o", tokenProvider
        );
        builder.put(
                "sf.x", profileProvider
        );
        builder.put(
                "zf.n", settingsProvider
        );
        builder.put(
                "bg.w", notificationProvider
        );
        builder.put(
                "dg.j", pushProvider
        );
        builder.put(
                "eg.h", analyticsProvider
        );
        builder.put(
                "fg.g", cacheProvider
        );
        builder.put(
                "gg.m", networkProvider
        );
        builder.put(
                "cg.i", syncProvider
        );
        builder.put(
                "ru.brametra.android.web.ui.web.b", webFragmentProvider
        );

        // The map is built only after all 14 entries are added.
        ReadOnlyMap providerMap = builder.build();

        return new MapWrapper<>(providerMap);
    }

    @Override
    public void onCleared() {

    }

    public static final class Constants {
        public static final int index = 0;
    }

    /**
     * Constructs a new view model on every get() call and does no caching of its own. Dependencies
     * are pulled from the app component's providers at that moment.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent appModule;
        public final ViewModelComponent viewModelComponent;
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
            // The index is fixed at construction, so each factory always takes the same branch.
            switch (providerIndex) {
                case 0:
                    // Cases 0, 1, 6, 9, 10, 12 and 13 also receive the owner held by the enclosing
                    // ViewModelComponent. The others take only repository-style dependencies.
                    return (T) new uf.g_2(
                            this.viewModelComponent.owner,
                            appModule.userRepository.get()
                    );
                case 1:
                    return (T) new ag.s_2(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.jobRepository.get(),
                            appModule.storage.get(),
                            this.viewModelComponent.owner
                    );
                case 2:
                    return (T) new yf.l_2(
                            appModule.resourceRepository.get(),
                            appModule.profileRepository.get()
                    );
                case 3:
                    return (T) new wf.e_2(
                            appModule.resourceRepository.get(),
                            appModule.fileStorage.get()
                    );
                case 4:
                    return (T) new xf.o_2(
                            appModule.profileRepository.get(),
                            appModule.userRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.storage.get()
                    );
                case 5:
                    // This case is the only one that also receives mainActivityDependency(),
                    // called directly rather than through a provider.
                    return (T) new x_2(
                            appModule.profileRepository.get(),
                            appModule.syncRepository.get(),
                            appModule.userRepository.get(),
                            appModule.dataStoreProvider.get(),
                            appModule.mainActivityDependency()
                    );
                case 6:
                    return (T) new zf.n_2(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            viewModelComponent.owner,
                            appModule.phoneNumberUtil.get()
                    );
                case 7:
                    return (T) new w_2(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.userRepository.get(),
                            appModule.storage.get(),
                            appModule.phoneNumberUtil.get()
                    );
                case 8:
                    return (T) new dg.j_2(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.userRepository.get(),
                            appModule.phoneNumberUtil.get()
                    );
                case 9:
                    return (T) new eg.h_2(
                            appModule.userRepository.get(),
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.fileStorage.get(),
                            appModule.dataStoreProvider.get(),
                            viewModelComponent.owner
                    );
                case 10:
                    return (T) new fg.g_2(
                            appModule.vacancyRepository.get(),
                            viewModelComponent.owner
                    );
                case 11:
                    return (T) new gg.m_2(
                            appModule.vacancyRepository.get()
                    );
                case 12:
                    return (T) new cg.i_2(
                            appModule.profileRepository.get(),
                            appModule.resourceRepository.get(),
                            appModule.storage.get(),
                            appModule.userRepository.get(),
                            viewModelComponent.owner
                    );
                case 13:
                    // This case takes the most dependencies, including the auth storage and
                    // preferences that no other case uses.
                    return (T) new ru.brametra.android.web.ui.web.b_2(
                            appModule.userRepository.get(),
                            appModule.profileRepository.get(),
                            viewModelComponent.owner,
                            appModule.fileStorage.get(),
                            appModule.authStorage.get(),
                            appModule.preferences.get(),
                            appModule.dataStoreProvider.get()
                    );
                // An index outside 0 to 13 throws AssertionError carrying that index, so a
                // mismatched index fails at the first get().
                default:
                    throw new AssertionError(providerIndex);
            }
        }
    }
}
