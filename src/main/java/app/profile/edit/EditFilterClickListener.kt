package app.profile.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.model.bin.User
import com.td.transdr.ui.user.edit.EditFilterActivity
import app.friend.CallbackLambda
import app.json.GsonParser

/**编辑过滤设置点击监听器 **/
class EditFilterClickListener(
    private val activity: EditFilterActivity,
    private val filterType: Int
) : View.OnClickListener {

    /**
     * filterType picks the action: 0 gender, 1 age, 2 location, any other value saves.
     */
    override fun onClick(v: View) {
        when (filterType) {
            0 -> { // 性别点击
                // Gender text is a comma-space list, so "A, B" gives [A, B] as the preselected
                // chips.
                val sex = activity.binding.txtGender.value.split(", ").toMutableList()
                activity.showChipDialog(
                    "Seeking",
                    sex,
                    EditFilterLambda(activity, 2)
                )
            }
            1 -> { // 年龄点击
                // The text must be two integers around a dash, e.g. "20 - 35" gives 20 and 35
                // after trimming.
                val ageList = activity.binding.txtAge.value.split("-")
                val minAge = if (ageList.isNotEmpty()) ageList[0].trim().toInt() else 18
                val maxAge = if (ageList.isNotEmpty()) ageList[1].trim().toInt() else 99
                activity.showAgeRangePickerDialog(
                    "Age",
                    minAge,
                    maxAge,
                    EditFilterLambda(activity, 0)
                )
            }
            2 -> { // 位置点击
                editFilterLogger.debug("locationClick mCountry = ${activity.mCountry}, mState = ${activity.mState}, mCity = ${activity.mCity}")
                activity.showLocationDialog(
                    "Location",
                    activity.mCountry,
                    activity.mState,
                    activity.mCity,
                    activity.lifecycleScope,
                    CallbackLambda(activity, 2)
                )
            }
            else -> { // 保存点击
                // Edits the user's existing information object when present, otherwise a fresh
                // default.
                var personInformation = activity.mUser?.personInformationJson ?: User.PersonInformation()

                val gender = activity.binding.txtGender.value
                // An empty selection or "All" is stored as an empty list.
                personInformation.transSexs =
                    if (gender.isEmpty() || gender == "All") emptyList() else gender.split(", ").toMutableList()

                // 搜索年龄
                val age = activity.binding.txtAge.value.split("-")
                // Same "min-max" format as the age dialog; both ends are stored as strings.
                val beginAge = if (age.isNotEmpty()) age[0].trim().toInt() else 18
                val endAge = if (age.isNotEmpty()) age[1].trim().toInt() else 99
                personInformation.searchAgeBegin = beginAge.toString()
                personInformation.searchAgeEnd = endAge.toString()
                // 搜索国家地区
                personInformation.searchCountry = activity?.mCountry ?: ""
                // 搜索地点：省、州、地区
                personInformation.searchState = activity?.mState ?: ""
                // 搜索地点：市、镇
                personInformation.searchCity = activity?.mCity ?: ""

                // 是否只显示带头像的用户
                personInformation.searchHeadPhotoOnly = activity.binding.onlyPhotoSwitch.isChecked
                // 设置更新用户信息
                activity.mUser?.personInformationJson = personInformation
                // The object and its JSON string are both set so they stay in step before upload.
                activity.mUser?.personInformation = GsonParser().toJson(personInformation)
                // Nothing is sent when mUser is null; the progress circle follows the update job.
                activity.mUser?.let {
                    val job = activity.mUserViewModel.updateUser(it)
                    activity.showProgressCircle(false, false, job = job)
                }
            }
        }
    }
}
