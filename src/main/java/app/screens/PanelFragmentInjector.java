/*
 * Makes the Hilt component the injector of the disabled-permissions dialog by extending that
 * dialog's injector interface.
 */
package app.screens;

import app.dialogs.HiltDisabledPermissionsDialog_GeneratedInjector;

/**
 * Injects DisabledPermissionsDialog (it has no injected fields); HiltDisabledPermissionsDialogBase
 * calls it as HiltDisabledPermissionsDialog_GeneratedInjector.
 */
public interface PanelFragmentInjector extends HiltDisabledPermissionsDialog_GeneratedInjector {

    void onAttachHost();
}
