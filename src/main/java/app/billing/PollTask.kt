package app.billing

import com.td.transdr.ui.subscription.SubscriptionActivity
import java.util.TimerTask

/**
 * Runs on the activity's Timer (every 5 s while resumed) and turns the intro pager to its other
 * page, so the two pages take turns.
 */
class PollTask(private val activity: SubscriptionActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            val pager = activity.binding.viewPager
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) {
                pager.currentItem = (pager.currentItem + 1) % count
            }
        }
    }
}
