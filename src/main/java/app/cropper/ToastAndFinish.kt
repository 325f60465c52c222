/*
 * Waits one second, then toasts and logs the message and closes the activity.
 */
package app.cropper

import com.td.transdr.ui.album.PictureCropActivity
import kotlinx.coroutines.delay

internal suspend fun PictureCropActivity.toastAndFinish(message: String) {
    delay(1000L)

    toast(message)
    logger.value.error(message, true)

    finish()
}
