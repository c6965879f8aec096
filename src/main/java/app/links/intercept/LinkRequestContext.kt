/*
 * A single-constant enum, so URL_LOADING is the only context a rule receives.
 */
package app.links.intercept

/**
 * Where the link handed to a [LinkRule] comes from.
 */
enum class LinkRequestContext {
    URL_LOADING
}
