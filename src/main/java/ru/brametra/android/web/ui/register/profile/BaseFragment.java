/*
 * Runs the complete-profile screen's injection at most once: the injected flag is set before the
 * component is cast and called, so a repeat call does nothing.
 */
package ru.brametra.android.web.ui.register.profile;

/**
 * Base of CompleteProfileFragment: the shared Hilt fragment base, injecting through app.profile.CompleteProfileFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((app.profile.CompleteProfileFragmentInjector) generatedComponent()).injectCompleteProfileFragment();
        }
    }
}
