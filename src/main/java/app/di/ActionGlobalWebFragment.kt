/*
 * Describes the navigation action to the web destination. It takes an optional channel, query
 * parameters, an id array, two numeric ids, a deep link, a password-change flag and a pei value,
 * and each has a default so any may be omitted. `arguments` copies them into a new Bundle on every
 * read. `equals`, `hashCode` and `toString` treat `ids` by its elements rather than by array
 * identity.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.brametra.android.web.R

public class ActionGlobalWebFragment(
  public val channel: String? = null,
  public val queryParams: String? = null,
  public val ids: LongArray? = null,
  public val id: Long = 0L,
  public val secondId: Long = 0L,
  public val deeplinkUri: String? = null,
  public val changePasswordFromMobileApp: Boolean = false,
  public val pei: String? = null
) : NavDirections {
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("channel", this.channel)
      // This is the one key that differs from its property name: queryParams is stored under
      // "query_params".
      result.putString("query_params", this.queryParams)
      // A null array is still written, so "ids" is present with a null value.
      result.putLongArray("ids", this.ids)
      // id and secondId default to 0L, so an omitted id and an explicit 0 produce the same bundle.
      result.putLong("id", this.id)
      result.putLong("secondId", this.secondId)
      result.putString("deeplinkUri", this.deeplinkUri)
      result.putBoolean("changePasswordFromMobileApp", this.changePasswordFromMobileApp)
      result.putString("pei", this.pei)
      return result
    }

  public override val actionId: Int = R.id.action_global_webFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionGlobalWebFragment) {
      return false
    }
    if (this.channel != other.channel) {
      return false
    }
    if (this.queryParams != other.queryParams) {
      return false
    }
    // contentEquals compares element by element and treats two null arrays as equal. For example,
    // two instances built with separate longArrayOf(1, 2) arrays are equal.
    if (!this.ids.contentEquals(other.ids)) {
      return false
    }
    if (this.id != other.id) {
      return false
    }
    if (this.secondId != other.secondId) {
      return false
    }
    if (this.deeplinkUri != other.deeplinkUri) {
      return false
    }
    if (this.changePasswordFromMobileApp != other.changePasswordFromMobileApp) {
      return false
    }
    if (this.pei != other.pei) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (channel?.hashCode() ?: 0)
    result = 31 * result + (queryParams?.hashCode() ?: 0)
    // contentHashCode agrees with contentEquals, so arrays with equal content hash equally. A null
    // array adds 0.
    result = 31 * result + (ids?.contentHashCode() ?: 0)
    result = 31 * result + id.hashCode()
    result = 31 * result + secondId.hashCode()
    result = 31 * result + (deeplinkUri?.hashCode() ?: 0)
    result = 31 * result + changePasswordFromMobileApp.hashCode()
    result = 31 * result + (pei?.hashCode() ?: 0)
    return result
  }

  /**
   * contentToString prints the elements, for example "[1, 2]", or "null" when ids is null.
   */
  public override fun toString(): String =
      "ActionGlobalWebFragment(channel=${channel}, queryParams=${queryParams}, ids=${ids.contentToString()}, id=${id}, secondId=${secondId}, deeplinkUri=${deeplinkUri}, changePasswordFromMobileApp=${changePasswordFromMobileApp}, pei=${pei})"
}
