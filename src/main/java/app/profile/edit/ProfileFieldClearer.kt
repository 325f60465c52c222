package app.profile.edit

import android.view.View
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Called after a state is picked. Shows the city row only when the state
 * has child entries, clears the city row and saves the profile.
 */
internal suspend fun EditProfileActivity.ProfileFieldClearer(
    database: CommonDatabase,
    key: String,
) {
    val sId = database.logDao().getStateIdByName(key)
    if (!sId.isNullOrEmpty()) {
        val countChildren = database.cacheDao().countChildren(sId)
        binding.city.setVisibility(if (countChildren ?: 0 > 0) (View.VISIBLE) else View.GONE)
    }
    binding.city.setValue("")
    saveProfile()
}
