/*
 * Declares the component call that injects the verification fragment.
 */
package app.verification;

/**
 * app.verification.BaseFragment casts its component to this type and calls it once.
 */
public interface VerificationFragmentInjector {

    void injectVerificationFragment();
}
