/*
 * Handles clicks on the gender and age rows of the profile editor. Each opens a single-choice
 * dialog preset with the row's current value, and the choice is passed to EditProfileFieldSetter.
 */
package app.profile.edit

import android.view.View
import app.ui.binding.EditProfileBinding
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Opens the gender picker for option 0, otherwise the age picker.
 */
class ProfileOptionClickListener(private val option: Int, private val profileBinding: EditProfileBinding, private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Gender passes a fixed option list and no bounds, while age passes no list and the bounds
        // 18 and 99. Each passes the same index, 0 or 1, on to EditProfileFieldSetter.
        when (option) {
            0 -> activity.showSingleOptionDialog(
                "Gender", profileBinding.person.value, DisplayUtils.identityOptions, null, null,
                EditProfileFieldSetter(0, profileBinding, activity)::invoke
            )

            else -> activity.showSingleOptionDialog(
                "Age", profileBinding.age.value, null, 18, 99,
                EditProfileFieldSetter(1, profileBinding, activity)::invoke
            )
        }
    }
}
