package app.lifestyle.detail

import android.content.Context
import bb.x_2

suspend fun x_2.loadImageSuspendLambda(context: Context, builder: StringBuilder): t2.j_2 {
	val request = t2.g_2(context).run {
		// The builder's text is copied here; later appends won't change this request.
		c = builder.toString()
		q = false
		a()
	}
	val imageLoader = i2.a_2.z(context) as i2.p
	return h7.g_2.m(i2.l_2(imageLoader, request, null))
}
