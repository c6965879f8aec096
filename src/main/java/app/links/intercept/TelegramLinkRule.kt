package app.links.intercept

import android.webkit.WebResourceRequest
import logging.logger

/**
 * Правило для ссылок Telegram.
 *
 * Цель:
 * - Срабатывает на ссылки, начинающиеся с "https://t.me", как в WebResourceRequest, так и в rawUrl.
 *
 * Поведение:
 * - обрабатывается по сценарию [LinkAction.TELEGRAM_LINK].
 */
class TelegramLinkRule : LinkRule {

	init {
		logger { TelegramLinkRule::class.simpleName }
	}

	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		ctx: LinkRequestContext?
	): Boolean {
		val needle = "https://t.me"
		// Проверяем и WebResourceRequest, и "сырое" URL строки
		return request?.url?.toString()?.startsWith(needle) == true ||
			rawUrl?.startsWith(needle) == true
	}

	override val target: LinkAction
		get() = LinkAction.TELEGRAM_LINK
}
