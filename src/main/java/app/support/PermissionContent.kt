/*
 * Pairs a permission name with the string resource used as its label.
 */
package app.support

import androidx.annotation.StringRes

data class PermissionContent(val permission: String, @StringRes val title: Int)
