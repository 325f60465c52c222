package app.lifestyle.detail

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.friend.LifeStyleClickListener2
import com.td.transdr.ui.main.LifeStyleListAdapter
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.PhotoClickListener
import com.td.transdr.ui.user.blog.LifestyleListActivity

suspend fun CoroutineScope.lifestyleImageSuspendLambda(builder: StringBuilder, imageView: AppCompatImageView, context: Context, lifestyleId: String, activity: LifestyleListActivity, style: LifeStyle, adapter: LifeStyleListAdapter) {
	val result = withContext(Dispatchers.IO) {
		loadImageSuspendLambda(context, builder)
	}
	// The view may now belong to another row; leave its picture, size and click listener alone then.
	if (imageView.tag != builder.toString()) return
	if (result is SuccessResult) {
		LoggerHolder.getLogger().debug("加载成功：$builder")
		// This cast throws if the loaded drawable is not a BitmapDrawable.
		val drawable = result.drawable as BitmapDrawable
		val width = drawable.bitmap.width
		val height = drawable.bitmap.height
		val params = imageView.layoutParams as FrameLayout.LayoutParams
		// The longer side gets halfScreenWidth and the shorter keeps the aspect ratio: 600 with a
		// 1200x800 bitmap gives 600x400, with integer division rounding down.
		if (width >= height) {
			params.width = AppHelper.halfScreenWidth
			params.height = AppHelper.halfScreenWidth * height / width
		} else {
			params.width = AppHelper.halfScreenWidth * width / height
			params.height = AppHelper.halfScreenWidth
		}
		imageView.layoutParams = params
		imageView.setImageBitmap(drawable.bitmap)
		imageView.setOnClickListener(PhotoClickListener(lifestyleId, activity, style, 5))
	} else {
		LoggerHolder.getLogger().debug("加载失败：$builder")
		imageView.setOnClickListener(LifeStyleClickListener2(adapter, style, imageView, lifestyleId, 1))
	}
}
