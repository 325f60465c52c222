/*
 * Looks up the country id by name, loads its child names and opens a single-choice dialog
 * preselected with the divider row's value, passing picks to the input handler with 1.
 */
package app.profile.edit

import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Opens the state picker with the states of the country named by [key].
 */
internal suspend fun EditProfileActivity.StatePickerLoader(
    database: CommonDatabase?,
    key: String,
) {
    val countryId = database?.syncDao()?.getCountryIdByName(key)
    // Unknown country or no database ends silently; the null check also smart-casts database for
    // the calls below.
    if (countryId.isNullOrEmpty() || database == null) return
    val stateProvinceList = database.logDao().getChildNames(countryId)
    // An empty list opens no dialog.
    if (stateProvinceList.isNotEmpty()) {
        this.showSingleOptionDialog(
            "State",
            binding.divider.value,
            stateProvinceList,
            null,
            null,
            EditProfileInputHandler(this, database, 1)::invoke,
        )
    }
}
