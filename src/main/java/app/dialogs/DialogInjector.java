/*
 * Declares the callback the register-first dialog base invokes once to inject dependencies.
 */
package app.dialogs;

public interface DialogInjector {

    void injectRegisterFirstDialog();

}
