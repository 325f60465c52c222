/*
 * Loads albums on the IO dispatcher, then dismisses the progress circle whether or not albums came
 * back, and fills the album adapter only with a non-null result.
 */
package app.cropper

import app.image.loadAlbums
import com.td.transdr.ui.album.AlbumListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAlbumList(activity: AlbumListActivity) {
    val albums = withContext(Dispatchers.IO) { activity.loadAlbums() }
    activity.cancelProgressCircle()
    albums?.let {
        activity.mAlbumListAdapter.setItems(it)
    }
}
