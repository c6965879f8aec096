/*
 * Declares album and media queries, each taking a sort order or album id plus filters and
 * permission names and returning a QueryTask, alongside calls that manage a list of selected Uris.
 */
package app.mediapicker

import android.net.Uri
import app.mediapicker.model.AlbumItem
import app.mediapicker.model.Filter
import app.mediapicker.query.QueryTask

interface AlbumQueryService{
    fun queryAlbums(
        sortOrder:String,
        filters:List<Filter>,
        permissions:List<String>
    ): QueryTask<List<AlbumItem>>

    fun queryMediaUris(
        albumId:Long,
        filters:List<Filter>,
        permissions:List<String>
    ):QueryTask<List<Uri>>

     fun updateSelection(list:ArrayList<Uri>)

    fun removeUri(uri: Uri)

    fun getSelection():ArrayList<Uri>

    fun observeMediaPath(albumId:Long): QueryTask<String>
}
