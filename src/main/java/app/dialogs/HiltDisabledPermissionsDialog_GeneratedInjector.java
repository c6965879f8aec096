/*
 * A single-method interface that the injection step casts its component to.
 */
package app.dialogs;

/**
 * Cast target for the component in HiltDisabledPermissionsDialogBase's one-time injection.
 */
public interface HiltDisabledPermissionsDialog_GeneratedInjector {

    void injectDisabledPermissionsDialog();
}
