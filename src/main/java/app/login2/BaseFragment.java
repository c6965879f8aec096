/*
 * Gives LoginFragment its one-time injection; the casts mean only LoginFragment may extend this
 * class.
 */
package app.login2;

import ru.brametra.android.web.ui.login.LoginFragment;

/**
 * Base of LoginFragment: the shared Hilt fragment base, injecting through app.login2.LoginFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        // Setting the inherited flag before injecting makes every later call return without
        // injecting again.
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
        }
    }
}
