package app.viewmodel

import wd.n0_2

class StateStoreImpl : StateStore {
    /**
     * Typed Any so it can hold both the Initial and Reset markers.
     */
    private val mutableLoading = n0_2.a<Any>(LoginRepository.Initial)
    override val loading = androidx.lifecycle.z_2.k(mutableLoading)

    init {
        u7.b_2.O { StateStoreImpl::class.simpleName }
    }

    /**
     * Only loading changes here; the UI state keeps its last value.
     */
    override fun reset() {
        mutableLoading.value = LoginRepository.Reset
    }

    private val mutableState = n0_2.a<UiState>(UiState.Empty)
    override val state = androidx.lifecycle.z_2.k(mutableState)
    override fun setState(uiState: UiState) {
        mutableState.value = uiState
    }
}
