package app.links.intercept

import android.webkit.WebResourceRequest

/**
 * Правило для "mailto:" и YouTube ссылок:
 * - Email срабатывает при "mailto:"
 * - YouTube срабатывает при ссылках, начинающихся с "https://youtube.com" или "https://youtu.be"
 */
class MailOrYoutubeLinkRule(private val variant: Int) : LinkRule {

	/** The browser's form: the mail rule (variant 0). */
	constructor() : this(0)

	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		context: LinkRequestContext?
	): Boolean = when (variant) {
			0 -> request?.url?.toString()?.startsWith("mailto:") == true ||
				rawUrl?.startsWith("mailto:") == true
			else -> request?.url?.toString()?.startsWith("https://youtube.com") == true ||
				rawUrl?.startsWith("https://youtube.com") == true ||
				request?.url?.toString()?.startsWith("https://youtu.be") == true ||
				rawUrl?.startsWith("https://youtu.be") == true
		}

	override val target: LinkAction
		get() = when (variant) {
			0 -> LinkAction.EMAIL
			else -> LinkAction.YOUTUBE
		}
}
