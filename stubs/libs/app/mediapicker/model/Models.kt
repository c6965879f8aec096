// Stand-ins for FishBun's model and view-data classes (FishBun is not served), under the names app/mediapicker uses.
package app.mediapicker.model

import android.graphics.drawable.Drawable

class AlbumInfo
class AlbumItem
class Filter
class AlbumIntent(val name: String, val position: Int, val id: Long)
class MediaFlow(thumbnailSize: Int)
class LayoutMode(spanCount: Int, thumbnailSize: Int)
class Grouping(actionBarColor: Int, titleColor: Int, statusBarColor: Int, menuTextColor: Int)
class SortOrder(
    actionBarColor: Int, titleColor: Int, statusBarColor: Int, lightStatusBar: Boolean,
    homeIcon: Drawable?, doneIcon: Drawable?, allDoneIcon: Drawable?, minSelection: Int, menuText: String?,
)
class PagingFlow(
    actionBarColor: Int, titleColor: Int, statusBarColor: Int, lightStatusBar: Boolean,
    homeIcon: Drawable?, doneIcon: Drawable?, allDoneIcon: Drawable?, minSelection: Int, menuText: String?,
    menuTextColor: Int, enabled: Boolean, showCount: Boolean,
)
