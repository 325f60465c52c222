/*
 * Posts the lifestyle text and image files through the activity's LifestyleViewModel while a
 * progress circle shows. On success it sets RESULT_OK and leaves the screen.
 */
package app.lifestyle.detail

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.viewmodel.BaseViewModel
import com.td.transdr.viewmodel.LifestyleViewModel
import java.io.File
import kotlin.coroutines.Continuation

class SubmitLifestyleSuspendLambda(private val activity: BuildLifestyleActivity, private val text: String, private val images: List<File>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
	activity.showProgressCircle(false, false, 120_000L)
	val state = (activity.viewModel as LifestyleViewModel).postLifeStyle(text, images) as BaseViewModel.BooleanState
	// The circle closes before the result is checked, so after a failed post the user stays on the
	// screen with no circle.
	activity.cancelProgressCircle()
	if (state.isSuccess) {
		activity.setResult(Activity.RESULT_OK)
		activity.onBackClick()
	}
}
}
