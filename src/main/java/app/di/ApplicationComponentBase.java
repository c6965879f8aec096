package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.dialogs.DialogInjector;
import app.dialogs.HiltDisabledPermissionsDialog_GeneratedInjector;
import app.webview.WebFragmentInjector;

/**
 * Base for the fragment component. Every injector interface listed here needs a matching
 * implementation in FragmentInjector, so adding a fragment here also requires adding its inject
 * method there.
 */
public abstract class ApplicationComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        browser.BrowserFragmentInjector, DialogInjector, HiltDisabledPermissionsDialog_GeneratedInjector, error.ErrorFragmentInjector,
        app.login2.LoginFragmentInjector, app.register.email.FragmentInjector, app.ui.phone.PhoneFragmentInjector,
        app.profile.CompleteProfileFragmentInjector, app.registration.RegisterFragmentInjector, app.verification.VerificationFragmentInjector,
        restore.RestoreFragmentInjector, splash.SplashFragmentInjector, app.vacancy.details.VacancyDetailsFragmentInjector,
        app.vacancy.preview.VacancyPreviewListFragmentInjector, WebFragmentInjector {
}
