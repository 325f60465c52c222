/*
 * Fetches an image through Coil on the IO dispatcher, then updates the view only if its tag still
 * equals the key. On success it sizes the view to the image's aspect ratio, shows the bitmap and
 * sets a click listener. On failure it sets a different click listener.
 */
package app.friend

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.main.LifeStyleListAdapter
import com.td.transdr.ui.friend.PhotoClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After withContext the code resumes on the caller's dispatcher, so the caller must be on the main
 * thread to change the view.
 */
internal suspend fun CoroutineScope.loadImage(
    context: Context,
    key: StringBuilder,
    imageView: AppCompatImageView,
    filePath: String,
    navigator: LifestyleFragment,
    lifeStyle: LifeStyle,
    errorHandler: LifeStyleListAdapter
) {
    val result = withContext(Dispatchers.IO) {
        val request = ImageRequest.Builder(context).data(key.toString()).build()
        context.imageLoader.execute(request)
    }
    // The view may now belong to another row; leave its size and click listener alone then.
    if (imageView.tag != key.toString()) return
    if (result is SuccessResult) {
        lifestyleLogger.debug("加载成功：" + key)
        val drawable = result.drawable as BitmapDrawable
        val originalWidth = drawable.bitmap.width
        val originalHeight = drawable.bitmap.height
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        // Scale so the longer side of the image matches the target size
        if (originalWidth >= originalHeight) {
            val width = AppHelper.halfScreenWidth
            layoutParams.width = width
            // For example, a 1200x800 image with halfScreenWidth 540 gets width 540 and height
            // 800*540/1200 = 360. Integer division truncates.
            layoutParams.height = originalHeight * width / originalWidth
        } else {
            val height = AppHelper.halfScreenWidth
            // For example, a 600x900 image with halfScreenWidth 540 gets width 600*540/900 = 360
            // and height 540.
            layoutParams.width = originalWidth * height / originalHeight
            layoutParams.height = height
        }
        imageView.layoutParams = layoutParams
        if (imageView.tag == key.toString()) {
            imageView.setImageBitmap(drawable.bitmap)
        }

        imageView.setOnClickListener(
            PhotoClickListener(
                filePath,
                navigator,
                lifeStyle,
                1
            )
        )
    } else {
        // Any result that is not a success leaves the size and image unchanged and only replaces
        // the click listener.
        lifestyleLogger.debug("加载失败：" + key)
        imageView.setOnClickListener(
            LifeStyleClickListener2(
                errorHandler,
                lifeStyle,
                imageView,
                filePath,
                0
            )
        )
    }
}
