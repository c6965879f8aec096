/*
 * Backs each exposed flow with a private MutableStateFlow. setState replaces the UI state, and
 * reset marks loading as Finished.
 */
package app.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateStoreImpl : StateStore {
    /**
     * Typed Any so it can hold both the Idle and Finished markers.
     */
    private val mutableLoading = MutableStateFlow<Any>(AnimationState.Idle)
    override val loading = mutableLoading.asStateFlow()

    /**
     * Sets loading to Finished and leaves the UI state unchanged.
     */
    override fun reset() {
        mutableLoading.value = AnimationState.Finished
    }

    private val mutableState = MutableStateFlow<UiState>(UiState.Empty)
    override val state = mutableState.asStateFlow()
    override fun setState(uiState: UiState) {
        mutableState.value = uiState
    }
}
