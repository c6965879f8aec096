/*
 * Declares the component call that injects a given web fragment instance.
 */
package app.webview;

import ru.brametra.android.web.ui.web.WebFragment;

/**
 * WebFragment casts its component to this type and calls it once.
 */
public interface WebFragmentInjector {

    void injectWebFragment(WebFragment fragment);
}
