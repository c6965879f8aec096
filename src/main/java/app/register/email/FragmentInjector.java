/*
 * Declares the single call that performs a fragment's injection.
 */
package app.register.email;

public interface FragmentInjector {

    void inject();
}
