package app.viewmodel

import wd.z_2

/**
 * Views are read-only; callers change values only through setState and reset.
 */
interface StateStore {
    fun reset()
    val state: z_2
    val loading: z_2
    fun setState(uiState: UiState)
}
