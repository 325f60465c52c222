/*
 * Fills the country, state and city tables from bundled JSON assets, once. It first counts rows in
 * tb_country and returns if any exist. Otherwise it reads and parses the three asset files,
 * replaces plain spaces in every name with non-breaking spaces, and inserts all three lists in one
 * Room transaction. Setting AppHelper.dataInitialized happens only inside that transaction.
 */
package com.td.transdr.common

import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.td.transdr.model.db.CommonDatabase
import app.db.location.CityQuery
import app.db.location.CountryQuery
import app.db.location.LocationDao
import app.db.location.LocationLookupCallable
import com.google.gson.Gson
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

suspend fun seedLocations(
    countryDao: CityQuery?,
    context: Context,
    gson: Gson,
    commonDatabase: CommonDatabase?,
    stateDao: LocationDao?,
    cityDao: CityQuery?
) {
    // With a null countryDao the count is null, which the check below treats as 0, so seeding goes
    // ahead.
    val countryCount = if (countryDao == null) {
        null
    } else {
        val dao = countryDao as LocationDao
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_country", 0)
        val signal = CancellationSignal()
        val callable = LocationLookupCallable(dao, query, 0)
        CoroutinesRoom.execute(dao.database, false, signal, callable) as Int?
    }
    DatabaseLog.logger.value.v("locationInit countryCount = $countryCount")
    // 已经初始化过，直接返回
    if ((countryCount ?: 0) > 0) {
        return
    }

    val countriesJson = AppHelper.readAssetText(context, "region/countries.json")
    val statesJson = AppHelper.readAssetText(context, "region/states.json")
    val citiesJson = AppHelper.readAssetText(context, "region/cities.json")
    val countryList = (gson.fromJson(countriesJson, DatabaseInit.Countries::class.java) as DatabaseInit.Countries).countries
    val stateList = (gson.fromJson(statesJson, DatabaseInit.States::class.java) as DatabaseInit.States).states
    val cityList = (gson.fromJson(citiesJson, DatabaseInit.Cities::class.java) as DatabaseInit.Cities).cities
    // 名称中的空格替换为不间断空格
    countryList.forEach {
        val name = it.name
        if (name != null && name.contains(" ")) {
            it.name = it.name?.let { current -> current.replace(" ", "\u00a0") }
        }
    }
    stateList.forEach {
        val name = it.name
        if (name != null && name.contains(" ")) {
            it.name = it.name?.let { current -> current.replace(" ", "\u00a0") }
        }
    }
    cityList.forEach {
        val name = it.name
        if (name != null && name.contains(" ")) {
            it.name = it.name?.let { current -> current.replace(" ", "\u00a0") }
        }
    }

    // With a null commonDatabase nothing is inserted and the flag stays unset. runBlocking lets
    // the suspend insertAll calls run inside the blocking Callable. If an insert throws, Room
    // rolls back the whole transaction.
    commonDatabase?.runInTransaction(Callable {
        runBlocking {
            if (countryDao != null) {
                (countryDao as LocationDao).insertAll(countryList)
            }
            if (stateDao != null) {
                (stateDao as LocationDao).insertAll(stateList)
            }
            if (cityDao != null) {
                (cityDao as LocationDao).insertAll(cityList)
            }
            AppHelper.dataInitialized = true
            DatabaseLog.logger.value.v("locationInit finished")
        }
        // Unit is the Callable's result, since runInTransaction returns whatever the callable
        // returns.
        Unit
    })
}
