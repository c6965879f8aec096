/*
 * Gives the component the dialog injector type by extending DialogInjector, and adds one injection
 * method.
 */
package app.screens;

import app.dialogs.DialogInjector;

/**
 * Injects RegisterFirstDialog (it has no injected fields); HiltRegisterFirstDialogBase calls it as
 * DialogInjector.
 */
public interface ScreenFragmentInjector extends DialogInjector {

    void inject2();
}
