/*
 * Finds the id of a state by its name through logDao, then reads that state's city names from
 * cacheDao. It shows them in a "City" single-choice dialog that is preset to the current city, and
 * the pick is handed to EditProfileObserver with 0.
 */
package app.profile.edit

import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity

class LoadCitiesCoroutine(val database: CommonDatabase?, val regionCode: String, val activity: EditProfileActivity) {

    suspend fun execute() {
        val stateId = database?.logDao()?.getStateIdByName(regionCode)
        // A null database also gives a null id here, so the !! below only runs once the database
        // is known to be non-null.
        if (stateId.isNullOrEmpty()) {
            return
        }
        val cities = database!!.cacheDao().getChildNames(stateId)
        if (cities.isNotEmpty()) {
            activity.showSingleOptionDialog(
                "City", activity.binding.city.value, cities, null, null,
                EditProfileObserver(activity, 0)::invoke
            )
        }
    }
}
