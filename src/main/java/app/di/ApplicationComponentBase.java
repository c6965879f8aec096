/*
 * Abstract base that gathers every fragment injector interface plus the fragment-level view model
 * factory entry point; FragmentInjector extends it and supplies each injection method.
 */
package app.di;

import app.component.ComponentMarker;
import app.lifecycle.ViewModelFactories;
import app.screens.PanelFragmentInjector;
import app.screens.ScreenFragmentInjector;
import app.webview.WebFragmentInjector;

/**
 * Adding an interface here obliges the concrete FragmentInjector to implement its methods, or it
 * will not compile.
 */
public abstract class ApplicationComponentBase implements ViewModelFactories.FragmentEntryPoint, ComponentMarker,
        browser.BrowserFragmentInjector, ScreenFragmentInjector, PanelFragmentInjector, error.ErrorFragmentInjector,
        app.login2.LoginFragmentInjector, app.register.email.EmailFragmentInjector, app.ui.phone.PhoneFragmentInjector,
        app.profile.CompleteProfileFragmentInjector, app.registration.RegisterFragmentInjector, app.verification.VerificationFragmentInjector,
        restore.RestoreFragmentInjector, splash.SplashFragmentInjector, app.vacancy.details.VacancyDetailsFragmentInjector,
        app.vacancy.preview.VacancyPreviewListFragmentInjector, WebFragmentInjector {
}
