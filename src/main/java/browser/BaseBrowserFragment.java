/*
 * Injects the browser fragment through the component once per instance, passing itself cast to
 * BrowserFragment.
 */
package browser;

import ru.brametra.android.web.ui.browser.BrowserFragment;

/**
 * Base of BrowserFragment: the shared Hilt fragment base, injecting through browser.BrowserFragmentInjector.
 */
public abstract class BaseBrowserFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        // The flag makes every inject call after the first do nothing.
        if (!injected) {
            injected = true;
            ((browser.BrowserFragmentInjector) generatedComponent()).injectBrowserFragment((BrowserFragment) this);
        }
    }
}
