package rong

import android.content.Context
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import io.rong.imkit.KitImageEngine

/**
 * Loads the IM screens' images with the app's Coil image loader: pictures as they are, portraits
 * cropped to a circle.
 */
class RongImageEngine : KitImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            transformations(CircleCropTransformation())
        }
    }
}
