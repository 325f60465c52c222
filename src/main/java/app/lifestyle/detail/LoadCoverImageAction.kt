/*
 * Loads the image at the URL held in shareBuilder on the IO dispatcher, then resizes the cover
 * view and shows it. The view's longer side is set to half the screen width and the other side
 * keeps the image's ratio. The click handler depends on the result: ClickHandler after a
 * successful load, PhotoClickListener after a failure. Both handlers receive imageUrl rather than
 * the builder's text.
 */
package app.lifestyle.detail

import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.cropper.ClickHandler
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.td.transdr.common.AppHelper
import com.td.transdr.ui.friend.PhotoClickListener
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadCoverImageAction(
    private val shareBuilder: StringBuilder,
    private val coverView: AppCompatImageView,
    private val activity: LifestyleDetailActivity,
    private val imageUrl: String,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            // shareBuilder is read only here, when invoke runs, so its text must be complete
            // before the call.
            ImageRequest.Builder(activity)
                .data(shareBuilder.toString())
                .allowHardware(false)
                .build()
                .let { activity.imageLoader.execute(it) }
        }
        when (result) {
            is SuccessResult -> {
                LoggerHolder.getLogger().debug("加载成功：$shareBuilder")
                // 获取高宽
                val bitmapDrawable = result.drawable as BitmapDrawable
                val w = bitmapDrawable.bitmap.width
                val h = bitmapDrawable.bitmap.height
                // 计算目标宽高
                val p = coverView.layoutParams as FrameLayout.LayoutParams
                // Square images take this branch. With a half width of 540, an 800x600 image gives
                // 540x405 and a 600x800 one gives 405x540. Integer division truncates the scaled
                // side.
                if (w >= h) {
                    // 等比压缩
                    p.width = AppHelper.halfScreenWidth
                    p.height = h * p.width / w
                } else {
                    // 等比压缩
                    p.height = AppHelper.halfScreenWidth
                    p.width = w * p.height / h
                }
                // Assigning the params back makes the view lay itself out again at the new size.
                coverView.layoutParams = p
                coverView.setImageBitmap(bitmapDrawable.bitmap)
                coverView.setOnClickListener(ClickHandler(8, imageUrl, activity))
            }
            else -> {
                LoggerHolder.getLogger().debug("加载失败：$shareBuilder")
                coverView.setOnClickListener(
                    PhotoClickListener(activity, coverView, imageUrl, 4)
                )
            }
        }
    }
}
