/*
 * Injects the error fragment through the component once per instance, on the shared Hilt base.
 */
package error;

/**
 * Base of ErrorFragment: the shared Hilt fragment base, injecting through error.ErrorFragmentInjector.
 */
public abstract class BaseErrorFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        // The flag is set before the call, so repeated inject calls skip it.
        if (!injected) {
            injected = true;
            ((error.ErrorFragmentInjector) generatedComponent()).injectErrorFragment();
        }
    }
}
