/*
 * Asks the view model to unlike a lifestyle post. On success it clears hasLiked, lowers the like
 * count by one and sends the updated item back to the list adapter; in every case it then clears
 * the activity's refreshing flag.
 */
package app.lifestyle.detail

import kotlinx.coroutines.CoroutineScope
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleListActivity
import com.td.transdr.viewmodel.BaseViewModel

suspend fun CoroutineScope.likeLifestyleSuspendLambda(activity: LifestyleListActivity, style: LifeStyle, position: Int) {
	val state = activity.mLifestyleViewModel.unLikeLifeStyle(style.id) as BaseViewModel.BooleanState
	if (state.isSuccess) {
		style.hasLiked = false
		style.likesTotal--
		activity.mLifestyleListAdapter.setItem(style, position)
	}
	activity.isRefreshing = false
}
