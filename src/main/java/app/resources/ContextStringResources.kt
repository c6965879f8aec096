package app.resources

import android.content.Context

/**
 * Android implementation of [StringResources] that retrieves strings
 * from an Android [Context].
 *
 * @property context The Android [Context] used to look up string resources.
 */
class ContextStringResources(
   override val context: Context
) : StringResources {
   override fun getString(id: Int): String {
      // Context.getString throws Resources.NotFoundException when the ID does not exist.
      return context.getString(id)
   }
}
