/*
 * Declares the Gson wrapper shapes for the region asset files, and a suspend entry point that runs
 * seedLocations on the IO dispatcher. The calling coroutine waits for seeding to finish.
 */
package com.td.transdr.common

import android.content.Context
import app.db.location.CityQuery
import app.db.location.LocationDao
import com.google.gson.Gson
import com.td.transdr.model.bin.common.City
import com.td.transdr.model.bin.common.Country
import com.td.transdr.model.bin.common.State
import com.td.transdr.model.db.CommonDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseInit {
    /**
     * Each wrapper matches a JSON object with one array field named like its property, for example
     * {"countries": [...]}.
     */
    data class Countries(val countries: List<Country>)
    data class States(val states: List<State>)
    data class Cities(val cities: List<City>)

    companion object {
        /**
         * Seeds the region tables from the assets ([seedLocations]) on the IO dispatcher
         * (AppHelper.initLocation).
         */
        @JvmStatic
        suspend fun locationInit(
            countryDao: CityQuery?,
            context: Context,
            gson: Gson,
            commonDatabase: CommonDatabase?,
            stateDao: LocationDao?,
            cityDao: CityQuery?
        ) = withContext(Dispatchers.IO) {
            // Every DAO and database argument is passed through unchanged, so null handling
            // happens in seedLocations.
            seedLocations(countryDao, context, gson, commonDatabase, stateDao, cityDao)
        }
    }
}
