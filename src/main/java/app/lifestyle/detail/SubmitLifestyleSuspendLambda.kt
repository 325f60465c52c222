package app.lifestyle.detail

import android.app.Activity
import bb.x_2
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.viewmodel.BaseViewModel
import com.td.transdr.viewmodel.LifestyleViewModel

suspend fun x_2.submitLifestyleSuspendLambda(activity: BuildLifestyleActivity, text: String, images: List<String>) {
	activity.showProgressCircle(false, false, 120_000L)
	val state = (activity.viewModel.value as LifestyleViewModel).postLifeStyle(text, images) as BaseViewModel.BooleanState
	// The circle is dismissed before the state is checked; on failure the screen stays open and no
	// result is set.
	activity.cancelProgressCircle()
	if (state.isSuccess) {
		activity.setResult(Activity.RESULT_OK)
		activity.onBackClick()
	}
}
