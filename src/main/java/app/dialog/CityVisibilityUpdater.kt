/*
 * Decides, after a state is chosen, whether to go on to cities: if the state has child rows it
 * shows the state menu and calls presenter.loadCities, otherwise presenter.loadStates.
 */
package app.dialog

import android.view.View
import app.db.location.LocationDao

internal class CityVisibilityUpdater(
    private val presenter : LocationDialog)
{
    suspend fun update()
    {
        val logDao = presenter.database?.logDao() as LocationDao?
        //地區ID
        val regionId = logDao?.getStateIdByName(presenter.selectedState!!)
        //偵測地區(州/省)是否有子(城市)數據
        val dataCount = if (regionId.isNullOrEmpty())
            // An unknown region or missing DAO counts as zero children.
            0
        else
            (presenter.database?.cacheDao() as LocationDao?)?.countChildren(regionId) ?: 0
        //有數據則設置為顯示
        if (dataCount > 0)
        {
            presenter.stateMenu.apply {
                visibility = View.VISIBLE
                setValue(presenter.selectedState!!)
            }
            presenter.selectedCity.let {
                if (it.isNullOrEmpty())
                    presenter.selectedCity = presenter.allCitiesText
            }
            presenter.loadCities()
        }
        else
        {
            presenter.loadStates()
        }
    }
}
