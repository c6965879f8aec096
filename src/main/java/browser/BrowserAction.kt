/*
 * Events the browser view model sends to its fragment.
 */
package browser

import app.links.intercept.LinkAction

sealed class BrowserAction {
    data class OnAction(val action: LinkAction, val payload: Any?) : BrowserAction()

    data object OnNavigateToBrowser : BrowserAction()
}
