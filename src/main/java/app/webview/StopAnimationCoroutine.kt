package app.webview

import app.viewmodel.UiState
import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Остановка анимации загрузки данных
 *
 * @receiver WebViewModel
 */
suspend fun WebViewModel.stopAnimation() {
    // The state becomes Ready before the animation flag is cleared.
    stateStore.setState(UiState.Ready)
    isAnimating.value= false
}
