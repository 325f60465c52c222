/*
 * Looks up the cities under the state named by key. If there are any, it shows a single-choice
 * city dialog whose choice goes to SwitchedCallback in mode 9.
 */
package app.ui.register

import app.dispatch.SwitchedCallback
import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.register.RegisterLocationActivity

class CityOptionsLoader(
    private val database: CommonDatabase?,
    private val key: String,
    private val activity: RegisterLocationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val districtId = database?.logDao()?.getStateIdByName(key)
        if (districtId.isNullOrEmpty()) return

        // The !! cannot fail here, because a null database leaves districtId null and the function
        // returned on the line above.
        val cities = database!!.cacheDao().getChildNames(districtId)
        if (cities.isEmpty()) return

        activity.showSingleOptionDialog(
            "City", activity.binding.cityMenu.value, cities, null, null,
            SwitchedCallback(activity, 9)::invoke
        )
    }
}
