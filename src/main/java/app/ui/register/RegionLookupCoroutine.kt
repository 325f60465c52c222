/*
 * Handles a country choice. It finds the country id for key and counts that country's states,
 * showing the state menu with a prompt if there are any and clearing and hiding it otherwise. The
 * city menu is then cleared and hidden, and submitLocation is called with 2 if states exist or 1
 * if not.
 */
package app.ui.register

import android.view.View
import com.td.transdr.R
import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.register.RegisterLocationActivity

class RegionLookupCoroutine(
    private val database: CommonDatabase,
    private val key: String,
    private val activity: RegisterLocationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val countryId = database.syncDao().getCountryIdByName(key)
        val state = if (countryId.isNullOrEmpty()) null else {
            val count = database.logDao().countChildren(countryId)
            with(activity.binding.stateMenu) {
                // Elvis binds tighter than >, so a null count is compared as 0 and the menu is
                // hidden.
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

        with(activity) {
            binding.cityMenu.apply {
                value = ""
                visibility = View.GONE
            }

            submitLocation(if (state ?: 0 > 0) 2 else
                1)
        }
    }
}
