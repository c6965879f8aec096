package app.links.intercept

import android.webkit.WebResourceRequest

/**
 * Правило для "tel:" / "tg:" ссылок:
 * - Dial срабатывает при "tel:"
 * - Telegram срабатывает при "tg:"
 */
class DialOrTelegramLinkRule(private val variant: Int) : LinkRule {

	/** The browser's form: the Telegram rule (variant 1) or the dial rule (variant 0). */
	constructor(forTelegram: Boolean) : this(if (forTelegram) 1 else 0)

	override fun matches(
		request: WebResourceRequest?,
		rawUrl: String?,
		context: LinkRequestContext?
	): Boolean = when (variant) {
			// Variant 0 matches only "tel:". Any other value, negative included, falls through to
			// "tg:". Prefix checks are case-sensitive.
			0 -> (request?.url?.toString()?.startsWith("tel:") == true ||
				rawUrl?.startsWith("tel:") == true)
			else -> (request?.url?.toString()?.startsWith("tg:") == true ||
				rawUrl?.startsWith("tg:") == true)
		}

	override val target: LinkAction
		get() = when (variant) {
			0 -> LinkAction.DIAL
			else -> LinkAction.TELEGRAM
		}
}
