package app.resources

import android.content.Context

/**
 * Provides access to string resources.
 *
 * Use [getString] to fetch strings by their resource ID.
 *
 * @see ContextStringResources for an implementation backed by Android Context.
 */
interface StringResources {
    fun getString(id: Int): String

    /** getString under the other names callers use. */
    fun getString2(id: Int): String = getString(id)

    fun string(id: Int): String = getString(id)

    /**
     * Exposes the backing Context to callers alongside string lookup.
     */
    val context: Context
}
