package app.ui.register

import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.register.RegisterLocationActivity

/**
 * Loads the options for the "State" dialog.
 *
 * Looks up an ID for [zipCode], then queries the child names stored under it
 * and shows them in a single option dialog.
 *
 * @param database The database instance, may be null.
 * @param zipCode  The value used to look up the parent ID.
 * @param activity The activity hosting the dialog.
 */
class StateOptionsLoader(
    private val database: CommonDatabase?,
    private val zipCode: String,
    private val activity: RegisterLocationActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns without showing anything when the database is null, the lookup gives null or an
     * empty ID, or no child names exist.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val countryId = database?.syncDao()?.getCountryIdByName(zipCode)
        if (countryId.isNullOrEmpty()) return

        // A non-empty ID can only come from a non-null database.
        val stateList = database!!.logDao().getChildNames(countryId)
        // A null or empty list shows no dialog, so the field keeps its current value.
        if (!stateList.isNullOrEmpty()) {
            activity.showSingleOptionDialog(
                "State",
                activity.binding.stateMenu.value,
                stateList,
                null,
                null,
                RegisterLocationTextHandler(activity, database, 1),
            )
        }
    }
}
