/*
 * Declares the component call that injects a given browser fragment.
 */
package browser;

import ru.brametra.android.web.ui.browser.BrowserFragment;

/**
 * Injects BrowserFragment's JavaScript bridge.
 */
public interface BrowserFragmentInjector {
    void injectBrowserFragment(BrowserFragment fragment);
}
