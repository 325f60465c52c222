package app.profile.edit

import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Builds the country list (four fixed entries followed by the stored
 * countries) and opens the country picker dialog.
 */
internal suspend fun EditProfileActivity.CountryPickerLoader(
    database: CommonDatabase?,
) {
    val topCountries = arrayOf("United\u00A0States", "Canada", "United\u00A0Kingdom", "Australia")
    val allCountries: MutableList<String> = topCountries.toMutableList()
    val countryList = database?.syncDao()?.getCountryNames()
    if (!countryList.isNullOrEmpty()) allCountries.addAll(countryList)
    this.showSingleOptionDialog(
        "Country",
        binding.country.value,
        allCountries.toTypedArray(),
        null,
        null,
        EditProfileInputHandler(this, database, 0)::invoke,
    )
}
