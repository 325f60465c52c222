package app.startup

import android.app.Activity
import android.content.Intent
import com.td.transdr.ui.WebViewActivity

/**
 * Link listener of the policy texts: kind 0 on GetStartedActivity, kind 1 on SubscriptionActivity.
 * Both texts hold two links, Terms of Service first and Privacy Policy second; the link's index
 * picks the page WebViewActivity shows ("type" 1 = terms, 2 = privacy).
 * The text view passes the link's index and its text.
 */
class PolicyLinkListener(val activity: Activity, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val index = (p1 as? Number ?: p2 as? Number)?.toInt() ?: return
        val type = when (index) {
            0 -> 1
            1 -> 2
            else -> return
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("type", type)
        activity.startActivity(intent)
    }
}
