/*
 * Runs the component's verification injection once per fragment instance, on top of the shared
 * Hilt base.
 */
package app.verification;

/**
 * Base of VerificationFragment: the shared Hilt fragment base, injecting through app.verification.VerificationFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        // The flag is checked and set before the component call, so a second inject() does
        // nothing.
        if (!injected) {
            injected = true;
            ((app.verification.VerificationFragmentInjector) generatedComponent()).injectVerificationFragment();
        }
    }
}
