package com.td.transdr.common

import ab.l_2
import android.content.Context
import android.os.CancellationSignal
import androidx.room.k0_2
import com.td.transdr.model.db.CommonDatabase
import dao.CityQuery
import app.db.location.CountryQuery
import app.db.location.LocationDao
import app.db.location.LocationDao2
import app.db.location.LocationLookupCallable
import e6.n_2
import app.common.k_2
import java.util.concurrent.Callable
import r5.b_2

/**
 * Seeds the country, state and city tables from bundled JSON. This is skipped once tb_country has
 * rows.
 */
suspend fun seedLocations(
    countryDao: CountryQuery?,
    context: Context,
    gson: n_2,
    commonDatabase: CommonDatabase?,
    stateDao: LocationDao2?,
    cityDao: CityQuery?
) {
    // A null countryDao gives a null count, which is treated as 0, so seeding still proceeds.
    val countryCount = if (countryDao == null) {
        null
    } else {
        val dao = countryDao as LocationDao
        val query = k0_2.l(0, "SELECT COUNT(*) FROM tb_country")
        val signal = CancellationSignal()
        val callable = LocationLookupCallable(dao, query, 0)
        k_2.u(dao.database, signal, callable) as Int?
    }
    DatabaseLog.logger.value.v("locationInit countryCount = $countryCount")
    // 已经初始化过，直接返回
    if ((countryCount ?: 0) > 0) {
        return
    }

    val countriesJson = AppHelper.readAsset(context, "region/countries.json")
    val statesJson = AppHelper.readAsset(context, "region/states.json")
    val citiesJson = AppHelper.readAsset(context, "region/cities.json")
    val countryList = (gson.b(DatabaseInit.Countries::class.java, countriesJson) as DatabaseInit.Countries).countries
    val stateList = (gson.b(DatabaseInit.States::class.java, statesJson) as DatabaseInit.States).states
    val cityList = (gson.b(DatabaseInit.Cities::class.java, citiesJson) as DatabaseInit.Cities).cities
    // 名称中的空格替换为不间断空格
    countryList.forEach {
        val name = it.name
        if (name != null && l_2.w0(name, " ")) {
            it.name = it.name?.let { current -> l_2.Q0(current, " ", "\u00a0") }
        }
    }
    stateList.forEach {
        val name = it.name
        if (name != null && l_2.w0(name, " ")) {
            it.name = it.name?.let { current -> l_2.Q0(current, " ", "\u00a0") }
        }
    }
    cityList.forEach {
        val name = it.name
        if (name != null && l_2.w0(name, " ")) {
            it.name = it.name?.let { current -> l_2.Q0(current, " ", "\u00a0") }
        }
    }

    // All three inserts share one transaction. If commonDatabase is null, nothing is inserted and
    // dataInitialized is not set.
    commonDatabase?.runInTransaction(Callable {
        b_2.a0 {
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
        Unit
    })
}
