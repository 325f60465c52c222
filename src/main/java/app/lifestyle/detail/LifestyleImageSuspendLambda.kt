package app.lifestyle.detail

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.friend.LifeStyleClickListener2
import app.friend.LifeStyleListAdapter
import bb.x_2
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.PhotoClickListener
import com.td.transdr.ui.user.blog.LifestyleListActivity

suspend fun x_2.lifestyleImageSuspendLambda(builder: StringBuilder, imageView: AppCompatImageView, context: Context, lifestyleId: String, activity: LifestyleListActivity, style: LifeStyle, adapter: LifeStyleListAdapter) {
	val result = r5.b_2.q0(bb.h0_2.b) {
		loadImageSuspendLambda(context, builder)
	}
	if (result is t2.p) {
		LifestyleLogHolder.logger.debug("加载成功：$builder")
		// This cast throws if the loaded drawable is not a BitmapDrawable.
		val drawable = result.a as BitmapDrawable
		val width = drawable.bitmap.width
		val height = drawable.bitmap.height
		val params = imageView.layoutParams as FrameLayout.LayoutParams
		// The longer side gets cachedIntE and the shorter keeps the aspect ratio: 600 with a
		// 1200x800 bitmap gives 600x400, with integer division rounding down.
		if (width >= height) {
			params.width = AppHelper.cachedIntE
			params.height = AppHelper.cachedIntE * height / width
		} else {
			params.width = AppHelper.cachedIntE * width / height
			params.height = AppHelper.cachedIntE
		}
		imageView.layoutParams = params
		imageView.setImageBitmap(drawable.bitmap)
		imageView.setOnClickListener(PhotoClickListener(lifestyleId, activity, style, 5))
	} else {
		LifestyleLogHolder.logger.debug("加载失败：$builder")
		imageView.setOnClickListener(LifeStyleClickListener2(adapter, style, imageView, lifestyleId, 1))
	}
}
