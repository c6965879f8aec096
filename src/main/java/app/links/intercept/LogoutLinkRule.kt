package app.links.intercept

import android.webkit.WebResourceRequest
import logging.logger

/**
 * Правило перехвата ссылки выхода из аккаунта.
 *
 * Срабатывает, если URL из WebResourceRequest или rawUrl начинается с
 *      https://api.site.example/api/authentication/logout
 */
class LogoutLinkRule : LinkRule {

	init {
		logger { LogoutLinkRule::class.simpleName }
	}

	/** URL, по которому определяем выход. */
	private val logoutUrl = "https://api.site.example/api/authentication/logout"

	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		ctx: LinkRequestContext?
	): Boolean {
		val needle = logoutUrl

		// Either the request URL or rawUrl starting with logoutUrl triggers the rule. A query
		// string or a longer path after it still matches.
		val fromRequest = request?.url?.toString()?.startsWith(needle) == true

		val fromRaw = rawUrl?.startsWith(needle) == true

		return fromRequest || fromRaw
	}

	override val target: LinkAction
		get() = LinkAction.LOGOUT
}
