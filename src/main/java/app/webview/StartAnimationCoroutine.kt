package app.webview

import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Запуск анимации загрузки данных
 *
 * @receiver WebViewModel
 */
fun WebViewModel.startAnimation() {
    // Only the flag is set; stopAnimation clears it and sets UiState.Ready.
    isAnimating.value = true
}
