package app.startup

import android.content.Intent
import android.view.View
import com.td.transdr.ui.GetStartedActivity
import com.td.transdr.ui.login.LoginActivity
import com.td.transdr.ui.register.RegisterUserActivity

/**
 * The two buttons of the landing screen: kind 0 is "Get Started" (registration starts with
 * RegisterUserActivity), any other kind is "Sign in" (LoginActivity).
 */
class GetStartedClickListener(val activity: GetStartedActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val target = when (kind) {
            0 -> RegisterUserActivity::class.java
            else -> LoginActivity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }
}
