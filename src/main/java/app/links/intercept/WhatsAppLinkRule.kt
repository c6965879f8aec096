package app.links.intercept

import android.webkit.WebResourceRequest

/**
 * Правило для ссылок WhatsApp.
 *
 * Цель:
 * - Срабатывает на ссылки, начинающиеся с "https://wa.me", в WebResourceRequest.
 *
 * Поведение:
 * - обрабатывается по сценарию [LinkAction.WHATSAPP_LINK].
 */
class WhatsAppLinkRule : LinkRule {
	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		ctx: LinkRequestContext?
	): Boolean {
		// rawUrl is never read here, so a null request never matches, even when rawUrl starts with
		// this needle.
		val needle = "https://wa.me"
		// Проверяется только URL из WebResourceRequest
		return request?.url?.toString()?.startsWith(needle) == true
	}

	override val target: LinkAction
		get() = LinkAction.WHATSAPP_LINK
}
