/*
 * Runs as a coroutine body that saves an edited post with the activity's view model behind a
 * progress circle. On success it returns the post as the activity result and goes back; on failure
 * it toasts the message.
 */
package app.lifestyle.detail

import android.app.Activity
import android.content.Intent
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitLifestyleCoroutine(private val activity: BuildLifestyleActivity, private val mLifestyle: LifeStyle, private val deletedPicUrl: List<File>, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { with(activity) {
    showProgressCircle(false, false, 120000L)
    val state = viewModel.editLifeStyle(mLifestyle, deletedPicUrl)
    cancelProgressCircle()
    if (state.isSuccess) {
        // The returned post takes its photo list from the reply, so the caller receives the saved
        // photos.
        mLifestyle.lifeStylePhotos = state.lifestyle?.lifeStylePhotos
        val intent = Intent()
        intent.putExtra("mLifestyle", mLifestyle)
        setResult(Activity.RESULT_OK, intent)
        onBackClick()
    } else state.msg?.let { toast(it) }
  } }
}
