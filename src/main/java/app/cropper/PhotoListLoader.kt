/*
 * Loads an album's photos on the IO dispatcher and, when the result is non-null, replaces the
 * photo adapter's items; a null result changes nothing.
 */
package app.cropper

import app.image.loadPhotos
import com.td.transdr.common.image.Album
import com.td.transdr.ui.album.PhotoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPhotoList(activity: PhotoListActivity, album: Album) {
    val photos = withContext(Dispatchers.IO) { activity.loadPhotos(album) }
    photos?.let {
        activity.mPhotoListAdapter.setItems(it)
    }
}
