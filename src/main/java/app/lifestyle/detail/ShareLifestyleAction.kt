/*
 * Loads the image at the URL in shareBuilder with hardware bitmaps disabled. It returns the image
 * loader's result as Any?, so the caller must check for success and cast it.
 */
package app.lifestyle.detail

import coil.imageLoader
import coil.request.ImageRequest
import com.td.transdr.ui.user.blog.LifestyleDetailActivity

internal class ShareLifestyleAction(
    private val activity: LifestyleDetailActivity,
    private val shareBuilder: StringBuilder,
) {
    suspend operator fun invoke(): Any? {
        val request = ImageRequest.Builder(activity)
            .data(shareBuilder.toString())
            .allowHardware(false)
            .build()
        return activity.imageLoader.execute(request)
    }
}
