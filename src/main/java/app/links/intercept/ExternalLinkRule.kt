package app.links.intercept

import android.webkit.WebResourceRequest
import logging.logger

/**
 * Правило для внешних ссылок.
 *
 * Срабатывает на ссылки, начинающиеся с
 *   `https://site.example/r/?url=` или `https://site.example/user-resume`,
 * как в WebResourceRequest, так и в rawUrl.
 *
 * Поведение:
 * - обрабатывается как внешняя ссылка (LinkAction.EXTERNAL_LINK).
 */

class ExternalLinkRule : LinkRule {

	init {
		logger { ExternalLinkRule::class.simpleName }
	}

	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		ctx: LinkRequestContext?
	): Boolean {
		// Either source matching is enough. "user-resume" has no trailing slash, so longer paths
		// such as "user-resume-x" also match.
		return request?.url?.toString()?.startsWith("https://site.example/r/?url=") == true ||
			rawUrl?.startsWith("https://site.example/r/?url=") == true ||
			request?.url?.toString()?.startsWith("https://site.example/user-resume") == true ||
			rawUrl?.startsWith("https://site.example/user-resume") == true
	}

	override val target: LinkAction
		get() = LinkAction.EXTERNAL_LINK
}
