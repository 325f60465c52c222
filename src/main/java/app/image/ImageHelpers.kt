/*
 * Decodes an image file at a reduced sample size, turns it upright from its EXIF orientation tag,
 * rotates bitmaps and writes them out as JPEG or PNG. loadRotatedBitmap decodes on the IO
 * dispatcher through decodeBitmap, reads the orientation and passes the bitmap to rotateBitmap
 * only for 90, 180 or 270. rotateBitmap runs imgRotate on IO and recycles its input whenever a new
 * bitmap comes back, so callers must keep using only the returned bitmap. saveBitmap checks the
 * bitmap first, then runs imgSave on IO.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import helpers.ImageUrlHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.FileLogger

/**
 * The app's own bitmap helpers (sampled decode with EXIF rotation, rotate, save as jpg/png), used by
 * the crop screen's pieces in app.cropper. Taken from ImageProcessor.kt, where R8 had merged them
 * with library classes; that file stays out of the build.
 */
object ImageHelpers {
    private val logger: FileLogger by lazy { FileLogger("ImageHelpers") }

    suspend fun loadRotatedBitmap(path: String, shortEdge: Int, longEdge: Int): Bitmap? {
        // A file that cannot be decoded gives null here, and no EXIF read or rotation follows.
        var bitmap = withContext(Dispatchers.IO) { decodeBitmap(path, shortEdge, longEdge) } ?: return null
        val degree = try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
        ImageUrlHelper.logValue("The current degree of image：", degree, logger)
        if (0 == degree) {
            return bitmap
        }
        bitmap = rotateBitmap(bitmap, degree)
        return bitmap
    }

    suspend fun rotateBitmap(bitmap: Bitmap, radian: Int): Bitmap {
        logger.debug("Rotate to radian: $radian")
        var result: Bitmap? = null
        withContext(Dispatchers.IO) {
            result = imgRotate(bitmap, radian)
        }
        val rotated = result
        // When imgRotate gives null, the source is returned unrecycled, since it is the only
        // bitmap left.
        return if (rotated != null) {
            bitmap.recycle()
            rotated
        } else {
            bitmap
        }
    }

    suspend fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        // A recycled bitmap can no longer be compressed, so nothing is written.
        if (bitmap == null || bitmap.isRecycled) {
            logger.error("The file will be saved is not available", true)
            return false
        }
        var result = true
        withContext(Dispatchers.IO) {
            result = imgSave(path, bitmap)
        }
        return result
    }

    /** Decodes the image, sampled down while it still covers the requested edges. */
    private fun decodeBitmap(path: String, shortEdge: Int, longEdge: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageShortEdge = minOf(options.outWidth, options.outHeight)
        val imageLongEdge = maxOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        // A zero or negative edge skips sampling and decodes at full size.
        if (shortEdge > 0 && longEdge > 0) {
            // Doubling stops once either edge would fall below its request; e.g. a 4000x3000 image
            // with edges 1000 and 1200 gets sampleSize 2 (1500 and 2000 still fit, 750 does not),
            // giving 2000x1500.
            while (imageShortEdge / (sampleSize * 2) >= shortEdge && imageLongEdge / (sampleSize * 2) >= longEdge) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    private suspend fun imgRotate(
        /**The image will be rotated*/
        sourceBitmap: Bitmap,
        /**< Rotate to radian*/
        radian: Int
    ): Bitmap? {
        val matrix = Matrix()
        // Filtering is on in createBitmap below, so the rotated pixels are interpolated rather
        // than copied nearest-neighbour.
        matrix.postRotate(radian.toFloat())
        val bitmap: Bitmap = Bitmap.createBitmap(
            sourceBitmap, 0, 0,
            sourceBitmap.width, sourceBitmap.height, matrix, true
        )
        // createBitmap hands back the source itself when nothing changes
        return if (bitmap === sourceBitmap) null else bitmap
    }

    private suspend fun imgSave(
        /**File to save image*/
        pathToSave: String,
        /**The image will be saved*/
        sourceBitmap: Bitmap
    ): Boolean {
        when {
            // The extension match is case-sensitive, so a path ending in "JPG" or "PNG" falls to
            // the else branch and returns false.
            pathToSave.endsWith("jpg")
                    || pathToSave.endsWith("jpeg") -> {
                val outputStream: OutputStream?
                try {
                    val file = File(pathToSave)
                    // An existing file is deleted so the new image replaces it; a missing one has
                    // its parent directories made first so createNewFile can succeed.
                    if (file.exists()) {
                        file.delete()
                    } else {
                        file.parentFile?.mkdirs()
                    }
                    file.createNewFile()
                    outputStream = FileOutputStream(file)
                    outputStream.use {
                        // Quality 100 keeps JPEG at its highest setting; for PNG below the quality
                        // value is ignored since PNG is lossless.
                        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                } catch (e: IOException) {
                    // Any IO failure while creating or writing the file makes saveBitmap report
                    // false.
                    return false
                }
            }
            pathToSave.endsWith("png") -> {
                val outputStream: OutputStream?
                try {
                    val file = File(pathToSave)
                    if (file.exists()) {
                        file.delete()
                    } else {
                        file.parentFile?.mkdirs()
                    }
                    file.createNewFile()
                    outputStream = FileOutputStream(file)
                    outputStream.use {
                        sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                } catch (e: IOException) {
                    return false
                }
            }
            else -> {
                // Any other extension writes nothing and reports failure.
                return false
            }
        }
        return true
    }
}
