/*
 * Declares the component call that injects the error fragment.
 */
package error;

/**
 * Injects ErrorFragment; it has no injected fields.
 */
public interface ErrorFragmentInjector {

    void injectErrorFragment();
}
