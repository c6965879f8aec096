/*
 * Declares the component method the fragment's injection calls.
 */
package app.profile;

/**
 * Injects CompleteProfileFragment; it has no injected fields.
 */
public interface CompleteProfileFragmentInjector {

    void injectCompleteProfileFragment();
}
