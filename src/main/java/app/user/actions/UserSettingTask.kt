package app.user.actions

import android.content.Intent
import com.td.transdr.model.bin.User
import com.td.transdr.ui.friend.ChatActivity
import com.td.transdr.ui.user.UserSettingActivity

/**
 * "Contact support" row of the settings: opens the chat with the system user
 * (User.CUSTOM_USER_ID_LIST[0], "dr_system_notice"), where feedback is written.
 */
class UserSettingTask(private val activity: UserSettingActivity) {
    suspend fun run() {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("targetId", User.CUSTOM_USER_ID_LIST[0])
        activity.startActivity(intent)
    }
}
