package app.ui.register

import app.datastore.core.SwitchedCallback
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.register.RegisterLocationActivity

private class CityOptionsLoader(
    private val database: CommonDatabase?,
    private val key: String,
    private val activity: RegisterLocationActivity
) {
    suspend operator fun invoke() {
        val districtId = database?.logDao()?.getStateIdByName(key)
        // A null database or an unknown key ends here without a dialog.
        if (districtId.isNullOrEmpty()) return

        // The !! holds: a null database gives a null id, which returned above.
        val cities = database!!.cacheDao().getChildNames(districtId)
        // An empty city list shows no dialog.
        if (cities.isEmpty()) return

        activity.showSingleOptionDialog(
            "City", activity.binding.cityItem.value, cities, null, null,
            SwitchedCallback(activity, 9)
        )
    }
}
