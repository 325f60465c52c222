/*
 * Builds the country list: the all-countries entry, four fixed names, then names from the
 * database.
 */
package app.dialog

import app.db.location.LocationDao

internal class CountryMenuLoader(
    private val presenter : LocationDialog)
{
    suspend fun load()
    {
        //國家
        val list = mutableListOf(
            presenter.allCountriesText,
            "United\u00A0States",
            "Canada",
            "United\u00A0Kingdom",
            "Australia")
        //查詢國家列表
        val countryArray = (presenter.database?.syncDao() as LocationDao?)?.getCountryNames()
        countryArray?.let {
            // If the DAO or query yields null, the adapter keeps its old list.
            list.addAll(it)
            //載入國家列表
            presenter.adapter.setItemList(1, list)
        }
    }
}
