package app.image

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.td.transdr.common.image.Album
import com.td.transdr.common.image.Photograph
import java.io.IOException

/**
 * The photo picker's reads of the shared pictures (MediaStore), run on IO by app.cropper.
 */
private val IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

/**
 * The albums (image buckets), in the order of their newest photo: id, name, photo count and the
 * newest photo as cover. Null when the pictures cannot be read.
 */
fun Context.loadAlbums(): List<Album>? {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATA
    )
    val cursor = contentResolver.query(
        IMAGES_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
    ) ?: return null
    val albums = LinkedHashMap<String, Album>()
    cursor.use { c ->
        val idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val bucketColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
        val nameColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val pathColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (c.moveToNext()) {
            val bucketId = c.getString(bucketColumn) ?: continue
            val album = albums[bucketId]
            if (album == null) {
                // The first row of a bucket is its newest photo, which becomes the cover.
                albums[bucketId] = Album(
                    bucketId, 1, c.getString(nameColumn), c.getLong(idColumn), c.getString(pathColumn)
                )
            } else {
                album.photoCount = (album.photoCount ?: 0) + 1
            }
        }
    }
    return albums.values.toList()
}

/**
 * The photos of one album, newest first. Null when the pictures cannot be read.
 */
fun Context.loadPhotos(album: Album): List<Photograph>? {
    val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
    val cursor = contentResolver.query(
        IMAGES_URI,
        projection,
        MediaStore.Images.Media.BUCKET_ID + "=?",
        arrayOf(album.id ?: return null),
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    ) ?: return null
    val photos = ArrayList<Photograph>()
    cursor.use { c ->
        val idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val pathColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (c.moveToNext()) {
            photos.add(Photograph(c.getLong(idColumn), c.getString(pathColumn)))
        }
    }
    return photos
}

/**
 * A thumbnail of the picture with MediaStore id, about size large; null without an id or when it
 * cannot be made.
 */
fun Context.loadThumbnail(size: Size, id: Long?): Bitmap? {
    if (id == null) return null
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver.loadThumbnail(ContentUris.withAppendedId(IMAGES_URI, id), size, null)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Thumbnails.getThumbnail(
                contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null
            )
        }
    } catch (e: IOException) {
        null
    }
}
