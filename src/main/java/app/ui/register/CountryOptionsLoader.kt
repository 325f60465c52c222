/*
 * Builds the country list for a single-choice dialog, with four fixed names first and then any
 * names read from the sync table. The choice is handled by RegisterLocationTextHandler in mode 0.
 */
package app.ui.register

import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.ui.register.RegisterLocationActivity

class CountryOptionsLoader(
    private val database: CommonDatabase?,
    private val activity: RegisterLocationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Database names are added after these four, and duplicates are not removed.
        with(arrayListOf("United\u00A0States", "Canada", "United\u00A0Kingdom", "Australia")) {
            val countries = database?.syncDao()?.getCountryNames()
            if (!countries.isNullOrEmpty()) addAll(countries)
            activity.showSingleOptionDialog(
                "Country", activity.binding.countryView.value, toTypedArray(),
                null, null, RegisterLocationTextHandler(activity, database, 0)
            )
        }
    }
}
