/*
 * Copies the two switch states into the user's person information and stores both the object and
 * its Gson JSON on the user. It then hands the updateUser job to the progress circle.
 */
package app.user.actions

import com.td.transdr.model.bin.User
import com.td.transdr.ui.user.UserSettingActivity
import com.google.gson.Gson

class SaveUserSettingTask(
    private val user: User,
    private val activity: UserSettingActivity
) {
    fun run() {
        val gson = Gson()
        var info: User.PersonInformation? =
            user.personInformationJson
        // With no existing object, a fresh one is made, so any field not set below keeps that
        // object's default.
        if (null == info) {
            info = User.PersonInformation()
        }
        info.enableNotification = activity.binding.switchNotification.isChecked
        info.rateApp = activity.binding.switchRateApp.isChecked
        user.personInformationJson = info
        // Store the settings as their JSON form as well.
        user.personInformation = gson.toJson(info)
        activity.showProgressCircle(false, false,
            activeJob = activity.mUserViewModel.updateUser(user))
    }
}
