package app.media

/**
 * Абстракция "исполнитель, который выполняет блок на main thread".
 */
interface MainThreadExecutor {
	/**
	 * Runs block on the main thread. The Handler implementation queues it rather than running it
	 * inline.
	 */
	fun execute(block: () -> Unit)
}
