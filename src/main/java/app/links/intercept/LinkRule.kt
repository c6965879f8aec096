package app.links.intercept

import android.webkit.WebResourceRequest

/**
 * Правило перехвата ссылки, открываемой во WebView.
 *
 * Каждое правило умеет:
 * - определить, относится ли ссылка к нему ([matches]);
 * - указать целевое действие ([target]), которое нужно выполнить при срабатывании.
 */
interface LinkRule {
	/**
	 * Является ли запрос подходящим под данное правило.
	 *
	 * @param request объект запроса WebView.
	 * @param rawUrl "сырой" URL ресурса.
	 * @param context дополнительный контекст запроса.
	 */
	fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		context: LinkRequestContext?
	): Boolean

	/**
	 * Действие, которое нужно выполнить при срабатывании правила.
	 */
	val target: LinkAction
}
