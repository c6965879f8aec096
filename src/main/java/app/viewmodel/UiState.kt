/*
 * Closed set of screen states; StateStoreImpl starts at Empty.
 */
package app.viewmodel

sealed class UiState {
    object Empty : UiState()
    object Loading : UiState()
    object Error : UiState()
    object Ready : UiState()
}
