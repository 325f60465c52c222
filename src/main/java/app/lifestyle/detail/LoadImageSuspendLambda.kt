/*
 * Builds a Coil request for the URL held in builder, with hardware bitmaps turned off, and
 * suspends on execute until the success or error result comes back.
 */
package app.lifestyle.detail

import coil.Coil
import coil.request.ImageRequest

import android.content.Context
import coil.request.ImageResult
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadImageSuspendLambda(context: Context, builder: StringBuilder): ImageResult {
	val request = ImageRequest.Builder(context).run {
		data(builder.toString())
		allowHardware(false)
		build()
	}
	val imageLoader = Coil.imageLoader(context)
	return imageLoader.execute(request)
}
