/*
 * Ten constants that name the targets a link rule can lead to.
 */
package app.links.intercept

/**
 * What an intercepted link leads to: the rules name their targets with these values.
 */
enum class LinkAction {
    EMAIL, TELEGRAM, TELEGRAM_LINK, DIAL, EXTERNAL_LINK, YOUTUBE, WHATSAPP_LINK, LOGOUT, BROWSER, TAKE_PHOTO
}
