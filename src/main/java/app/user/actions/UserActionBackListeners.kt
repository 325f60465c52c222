package app.user.actions

import com.td.transdr.ui.user.AboutUsActivity
import com.td.transdr.ui.user.DeleteUserActivity
import com.td.transdr.ui.user.UserSettingActivity

/**
 * Title-bar action of AboutUsActivity. Kind 0 (the only kind used) is the back arrow.
 */
class AboutUsListener(val activity: AboutUsActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.onBackClick()
    }
}

/**
 * Title-bar action of DeleteUserActivity. Kind 0 (the only kind used) is the back arrow.
 */
class DeleteUserListener(val activity: DeleteUserActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.onBackClick()
    }
}

/**
 * Title-bar action of UserSettingActivity. Kind 0 (the only kind used) is the back arrow, which
 * saves the switches before the screen closes (UserSettingActivity.onBackClick).
 */
class UserSettingListener(val activity: UserSettingActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.onBackClick()
    }
}
