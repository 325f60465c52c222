package app.profile.edit

import android.view.View
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Called after a country is picked. Shows the state row only when the
 * country has states, clears the state and city rows, hides the city row
 * and saves the profile.
 */
internal suspend fun EditProfileActivity.ProfileFieldRefresher(
    database: CommonDatabase,
    key: String,
) {
    val cId = database.syncDao().getCountryIdByName(key)
    if (cId.isNullOrEmpty().not()) {
        val countStates = database.logDao().countChildren(cId!!)
        binding.divider.setVisibility(if (countStates ?: 0 > 0) (View.VISIBLE) else View.GONE)
    }
    binding.divider.setValue("")
    binding.city.setValue("")
    binding.city.setVisibility(View.GONE)
    saveProfile()
}
