/*
 * Actions the error view model emits for its screen; only navigating up exists.
 */
package error

sealed class ErrorAction {
    object NavigateUp: ErrorAction()
}
