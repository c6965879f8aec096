/*
 * Runs the restore screen's injection at most once per fragment: the injected flag is set before
 * the component call, so a repeat call does nothing.
 */
package restore;

/**
 * Base of RestoreFragment: the shared Hilt fragment base, injecting through restore.RestoreFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((restore.RestoreFragmentInjector) generatedComponent()).injectRestoreFragment();
        }
    }
}
