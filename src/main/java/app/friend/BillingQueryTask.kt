/*
 * Loads the image at the URL held in builder through the context's shared Coil loader and suspends
 * until it finishes. Hardware bitmaps are turned off so the pixels can be read.
 */
package app.friend

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

class BillingQueryTask(private val context: Context, private val builder: StringBuilder) {

    suspend fun run(): ImageResult {
        return context.imageLoader.execute(
            ImageRequest.Builder(context).apply {
                data(builder.toString())
                allowHardware(false)
            }.build()
        )
    }

}
