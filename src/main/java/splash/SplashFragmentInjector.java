/*
 * The injection entry point for SplashFragment that the generated component has to implement.
 */
package splash;

/**
 * splash.BaseFragment casts its component to this type and calls it once.
 */
public interface SplashFragmentInjector {

    void injectSplashFragment();
}
