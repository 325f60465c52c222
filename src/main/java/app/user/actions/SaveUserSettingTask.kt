package app.user.actions

import com.td.transdr.model.bin.User
import com.td.transdr.ui.user.UserSettingActivity
import e6.n_2

class SaveUserSettingTask(
    private val user: User,
    private val activity: UserSettingActivity
) {
    fun run() {
        val gson = n_2()
        var info: User.PersonInformation? =
            user.getPersonInformationJson()
        // Missing stored information starts from defaults, so the switches are still saved.
        if (null == info) {
            info = User.PersonInformation()
        }
        info.enableNotification = activity.binding.notificationSwitch.isChecked
        info.rateApp = activity.binding.rateAppSwitch.isChecked
        // Both the object and its JSON form are set, so the two stay in step.
        user.setPersonInformationJson(info)
        // Store the settings as their JSON form as well.
        user.setPersonInformation(gson.g(info))
        activity.showProgressCircle(false, false,
            job = activity.mUserViewModel.updateUser(user))
    }
}
