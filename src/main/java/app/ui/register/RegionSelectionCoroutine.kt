/*
 * Handles a state choice. It finds the state id for key and counts that state's cities, showing
 * the city menu with a prompt when there are some and clearing and hiding it otherwise. It then
 * calls submitLocation(3) if cities exist and submitLocation(2) if not.
 */
package app.ui.register

import android.view.View
import com.td.transdr.R
import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.register.RegisterLocationActivity

class RegionSelectionCoroutine(
    private val database: CommonDatabase,
    private val key: String,
    private val activity: RegisterLocationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val districtId = database.logDao().getStateIdByName(key)
        val state = if (districtId.isNullOrEmpty()) null else {
            val count = database.cacheDao().countChildren(districtId)
            with(activity.binding.cityMenu) {
                if (count ?: 0 > 0) {
                    activity.getString(R.string.please_choose).also { value = it }
                    visibility = View.VISIBLE
                } else {
                    value = ""
                    visibility = View.GONE
                }
            }
            count
        }

        // A missing id or a null count leaves state null, which leads to submitLocation(2) without
        // touching the city menu.
        if (state ?: 0 > 0) activity.submitLocation(3) else
            activity.submitLocation(2)
    }
}
