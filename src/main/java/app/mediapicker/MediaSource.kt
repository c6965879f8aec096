/*
 * Declares what a media picker screen reads and changes: album info, sort order, filters,
 * grouping, layout mode, flows of media and pages, and the set of selected Uris with its upper
 * limit.
 */
package app.mediapicker

import android.net.Uri
import app.mediapicker.model.AlbumInfo
import app.mediapicker.model.Filter
import app.mediapicker.model.Grouping
import app.mediapicker.model.LayoutMode
import app.mediapicker.model.MediaFlow
import app.mediapicker.model.PagingFlow
import app.mediapicker.model.SortOrder

interface MediaSource{
    fun getAlbumInfo():AlbumInfo
    fun getCameraPath():String?
    fun deleteItem(uri: Uri)
    fun getSortOrder(): SortOrder
    /**
     * Selection is exposed both as a mutable ArrayList and as a read-only List, and whether the
     * two share storage is up to the implementation.
     */
    fun getSelectedItems(): ArrayList<Uri>
    fun getItemCount():Int
    fun selectItem(uri: Uri)
    fun getSelectedUris(): List<Uri>
    fun getMaxSelection(): Int
    fun getFilters(): List<Filter>
    fun getTitle(): String
    fun isMultiSelect(): Boolean
    fun isCameraEnabled(): Boolean
    fun getMediaFlow():MediaFlow
    fun getMimeType(): String
    fun isLoading(): Boolean
    fun getCurrentUri(): yc.q_2?
    fun getPagingFlow(): PagingFlow
    fun setSelectedUris(uris: List<Uri>)
    fun getGrouping(): Grouping
    fun isEnabled(): Boolean
    fun getLayoutMode():LayoutMode
}
