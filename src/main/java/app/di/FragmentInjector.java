/*
 * Fragment-level component that fills fragment fields from the app component's providers and from
 * the activity component. Browser and web fragments receive a JsHandler built from the application
 * context, and web fragments also get the auth client and preferences. Login and register
 * fragments receive the one-tap client with sign-in and sign-up requests. View model factories
 * come from the owning MainActivityComponent through buildScopes.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.z_2;

import app.lifecycle.ViewModelFactories;
import app.webview.JsHandler;

import ru.brametra.android.web.ui.browser.BrowserFragment;
import ru.brametra.android.web.ui.login.LoginFragment;
import ru.brametra.android.web.ui.register.registration.RegisterFragment;
import ru.brametra.android.web.ui.web.WebFragment;

public final class FragmentInjector extends ApplicationComponentBase {
    public final AppComponent appModule;
    public final MainActivityComponent mainComponent;

    public FragmentInjector(
            AppComponent appModule,
            MainActivityComponent mainComponent
    ) {
        this.appModule = appModule;
        this.mainComponent = mainComponent;
    }

    /**
     * Delegates so fragments see the same view model key set as their activity; each call builds a
     * new factory.
     */
    @Override
    public ViewModelFactories.Factory buildScopes() {
        return mainComponent.buildScopes();
    }

    @Override
    public void injectBrowserFragment(BrowserFragment fragment) {
        // The context is taken from the app component's context module, not from the fragment.
        Context context = appModule.contextModule.context;
        z_2.o(context);
        // Each injection creates a new JsHandler from the application context and the app-level
        // metric repository.
        fragment.jsHandler = new JsHandler(context, appModule.metricRepository.get());
    }

    @Override
    public void injectWebFragment(WebFragment fragment) {
        // Fields are assigned directly, so each must be public in WebFragment.
        fragment.authClient = appModule.authClient.get();
        Context context = appModule.contextModule.context;
        z_2.o(context);
        fragment.jsHandler = new JsHandler(context, appModule.metricRepository.get());
        fragment.preferences = appModule.preferences.get();
    }

    @Override
    public void injectLoginFragment(LoginFragment fragment) {
        // oneTapClient comes from the same authClient provider that WebFragment reads; the two
        // requests come from two separate option providers.
        fragment.oneTapClient = appModule.authClient.get();
        fragment.signInRequest = appModule.googleSignInOptions.get().request;
        fragment.signUpRequest = appModule.googleSignInOptionsBasic.get().request;
    }

    @Override
    public void inject(RegisterFragment fragment) {
        // Fills the same three fields from the same providers as injectLoginFragment.
        fragment.oneTapClient = appModule.authClient.get();
        fragment.signInRequest = appModule.googleSignInOptions.get().request;
        fragment.signUpRequest = appModule.googleSignInOptionsBasic.get().request;
    }

    @Override
    public void inject() {

    }

    @Override
    public void injectRegisterFirstDialog() {

    }

    @Override
    public void injectDisabledPermissionsDialog() {

    }

    @Override
    public void inject2() {

    }

    @Override
    public void onAttachHost() {

    }

    @Override
    public void injectErrorFragment() {

    }

    @Override
    public void injectPhoneFragment() {

    }

    @Override
    public void injectCompleteProfileFragment() {

    }

    @Override
    public void injectVerificationFragment() {

    }

    @Override
    public void injectRestoreFragment() {

    }

    @Override
    public void injectSplashFragment() {

    }

    @Override
    public void injectVacancyDetailsFragment() {

    }

    @Override
    public void injectVacancyPreviewListFragment() {

    }
}
