/*
 * Runs SplashFragment's member injection on the first inject() call only; the injected flag is set
 * before the cast, so later calls do nothing.
 */
package splash;

/**
 * Base of SplashFragment: the shared Hilt fragment base, injecting through splash.SplashFragmentInjector.
 */
public abstract class BaseFragment extends app.register.email.BaseHiltFragment {

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((splash.SplashFragmentInjector) generatedComponent()).injectSplashFragment();
        }
    }
}
