/*
 * Handles clicks in the profile editor. The save listener copies the bound field values into mUser
 * and starts updateUser, with the returned job shown as progress. The location listener opens
 * cascading country, state and city pickers, each launched on the activity's lifecycleScope so it
 * is cancelled when the activity is destroyed.
 */
package app.profile.edit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSaveClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val user = activity.mUser
        // If no mUser is loaded, the tap does nothing.
        if (user != null) {
            user.transSex = activity.binding.person.value
            val age = activity.binding.age.value
            // An empty age field is stored as 0 instead of being parsed.
            user.age = if (age.isNotEmpty()) age.toInt() else 0
            user.country = activity.binding.country.value
            // The state comes from the field bound as divider, which is also the field the city
            // picker reads at level 2.
            user.state = activity.binding.divider.value
            user.city = activity.binding.city.value
            activity.showProgressCircle(false, false, activeJob = activity.mUserViewModel.updateUser(user))
        }
    }
}

/**
 * Level 0 picks a country, level 1 a state of the chosen country, any other level a city of the chosen state.
 */
class ProfileLocationClickListener(private val activity: EditProfileActivity, private val level: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (level) {
            0 -> {
                val database = CommonDatabase.getInstance(activity)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.CountryPickerLoader(database)
                }
            }

            1 -> {
                val value = activity.binding.country.value
                // A state list needs a chosen country, so an empty country field makes the tap do
                // nothing.
                if (value.isNotEmpty()) {
                    val database = CommonDatabase.getInstance(activity)
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.StatePickerLoader(database, value)
                    }
                }
            }

            else -> {
                val value = activity.binding.divider.value
                // In the same way, the city list needs a chosen state; its name is passed to
                // LoadCitiesCoroutine to look up the state id.
                if (value.isNotEmpty()) {
                    val database = CommonDatabase.getInstance(activity)
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        LoadCitiesCoroutine(database, value, activity).execute()
                    }
                }
            }
        }
    }
}
