package app.lifestyle.detail

import android.app.Activity
import android.content.Intent
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import kotlinx.coroutines.CoroutineScope

class LifestyleDeleter(private val activity: LifestyleDetailActivity, private val lifestyleId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The progress circle is cancelled on both outcomes, so every path that shows it must also
        // dismiss it.
        activity.showProgressCircle(false, false)
        activity.mLifestyleViewModel.deleteLifeStyle(lifestyleId).also {
            if (it.isSuccess) {
                activity.cancelProgressCircle()
                activity.cancelDialog()

                val intent = Intent().apply {
                    putExtra("operationType", 1)
                    putExtra("mLifestyle", activity.lifeStyle)
                }

                // The result is set before onBackClick so the caller receives operationType 1
                // together with the lifestyle.
                // A delete outranks earlier changes on this screen (onBackClick would send 2).
                activity.isDataChanged = false
                activity.setResult(Activity.RESULT_OK, intent)

                activity.onBackClick()
            } else {
                it.msg?.let { msg -> activity.toast(msg) }

                activity.cancelProgressCircle()
            }
        }
    }

}
