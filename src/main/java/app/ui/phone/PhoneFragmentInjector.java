/*
 * Declares the component call that injects the phone fragment, with no arguments.
 */
package app.ui.phone;

/**
 * Injects PhoneFragment; it has no injected fields.
 */
public interface PhoneFragmentInjector {

    void injectPhoneFragment();
}
