/*
 * Handles the taps on the search-filter edit screen, with filterType choosing which control was
 * tapped. Gender, age and location taps read the current value from the activity's binding or
 * search fields and open the matching picker dialog, which gets a callback built from the
 * activity. Any other filterType saves. It rebuilds the user's PersonInformation from the same
 * binding values and activity fields, stores it both as an object and as Gson JSON, and starts
 * updateUser with a progress circle tied to that job.
 */
package app.profile.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.model.bin.User
import com.td.transdr.ui.user.edit.EditFilterActivity
import app.friend.CallbackLambda
import com.google.gson.Gson
import logging.FileLogger

/**
 * Each read casts the holder's current value to FileLogger, so it throws ClassCastException if
 * that value is any other type.
 */
internal val editFilterLogger: FileLogger
    get() = EditFilterViewModelHolder.viewModel.value as FileLogger

/**编辑过滤设置点击监听器 **/
class EditFilterClickListener(
    private val activity: EditFilterActivity,
    private val filterType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 is gender, 1 is age, 2 is location, and every other value, negatives included, goes to
        // save.
        when (filterType) {
            0 -> { // 性别点击
                // The selected genders are held as one ", "-joined string, for example "Woman,
                // Man" becomes ["Woman", "Man"]; an empty value yields one empty element.
                val sex = activity.binding.sex.value.split(", ").toMutableList()
                activity.showChipDialog(
                    "Seeking",
                    sex,
                    EditFilterLambda(activity, 2)::invoke
                )
            }
            1 -> { // 年龄点击
                val ageList = activity.binding.age.value.split("-")
                // The age text is "min-max", for example "25-40" gives 25 and 40; a missing or
                // non-numeric part falls back to 18 for the minimum and 99 for the maximum.
                val minAge = ageList.getOrNull(0)?.trim()?.toIntOrNull() ?: 18
                val maxAge = ageList.getOrNull(1)?.trim()?.toIntOrNull() ?: 99
                activity.showAgeRangePickerDialog(
                    "Age",
                    minAge,
                    maxAge,
                    EditFilterLambda(activity, 0)::invoke
                )
            }
            2 -> { // 位置点击
                editFilterLogger.debug("locationClick mCountry = ${activity.mSearchCountry}, mState = ${activity.mSearchState}, mCity = ${activity.mSearchCity}")
                activity.showLocationDialog(
                    "Location",
                    activity.mSearchCountry,
                    activity.mSearchState,
                    activity.mSearchCity,
                    activity.lifecycleScope,
                    CallbackLambda(activity, 2)::invoke
                )
            }
            else -> { // 保存点击
                // Starts from a fresh PersonInformation when there is no user or the user has
                // none, so the save still builds a complete record.
                var personInformation = activity.mUser?.personInformationJson ?: User.PersonInformation()

                val gender = activity.binding.sex.value
                // An empty value or "All" means no gender filter and is stored as an empty set.
                personInformation.transSexs =
                    if (gender.isEmpty() || gender == "All") emptySet() else gender.split(", ").toMutableSet()

                // 搜索年龄
                val age = activity.binding.age.value.split("-")
                // Parsed the same way as the age dialog above, so unreadable text is saved as 18
                // to 99.
                val beginAge = age.getOrNull(0)?.trim()?.toIntOrNull() ?: 18
                val endAge = age.getOrNull(1)?.trim()?.toIntOrNull() ?: 99
                personInformation.searchAgeBegin = beginAge.toString()
                personInformation.searchAgeEnd = endAge.toString()
                // 搜索国家地区
                personInformation.searchCountry = activity?.mSearchCountry ?: ""
                // 搜索地点：省、州、地区
                personInformation.searchState = activity?.mSearchState ?: ""
                // 搜索地点：市、镇
                personInformation.searchCity = activity?.mSearchCity ?: ""

                // 是否只显示带头像的用户
                personInformation.searchHeadPhotoOnly = activity.binding.head.isChecked
                // 设置更新用户信息
                activity.mUser?.personInformationJson = personInformation
                // The JSON string is written from the same object so both forms agree before
                // updateUser sends the user.
                activity.mUser?.personInformation = Gson().toJson(personInformation)
                // With no user loaded, nothing is sent and no progress circle is shown.
                activity.mUser?.let {
                    val job = activity.mUserViewModel.updateUser(it)
                    activity.showProgressCircle(false, false, activeJob = job)
                }
            }
        }
    }
}
