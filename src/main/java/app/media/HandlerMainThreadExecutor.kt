package app.media

import android.os.Handler
import android.os.Looper

/**
 * Простейшая реализация [MainThreadExecutor], использующая Handler(Looper.getMainLooper()).
 *
 * Внутри:
 *  - при создании берём Looper главного потока,
 *  - на каждый [execute] постим блок в очередь этого Looper’а.
 */
class HandlerMainThreadExecutor : MainThreadExecutor {

	private val mainHandler = Handler(Looper.getMainLooper())

	override fun execute(block: () -> Unit) {
		// This always posts, even on the main thread, so block runs later and never inline.
		mainHandler.post { block() }
	}
}
