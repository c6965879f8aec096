// The abstract binding of dialog_disabled_permissions under the name DisabledPermissionsDialog uses.
package binding

/**
 * A type alias only: this name and DialogBindingBase denote one type.
 */
typealias DisabledPermissionsBinding = app.binding2.DialogBindingBase
