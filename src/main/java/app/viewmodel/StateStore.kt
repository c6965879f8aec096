/*
 * Exposes read-only UI and loading flows, which callers change through setState and reset.
 */
package app.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface StateStore {
    fun reset()
    val state: StateFlow<UiState>
    val loading: StateFlow<Any>
    fun setState(uiState: UiState)
}
