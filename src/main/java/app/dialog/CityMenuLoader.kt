/*
 * Fills the city menu for regionName: looks up the region's id, fetches its child names, and hands
 * a list headed by presenter.allCitiesText to the adapter.
 */
package app.dialog

import android.view.View
import app.db.location.LocationDao

internal class CityMenuLoader(
    private val presenter : LocationDialog,
    private val regionName : String)
{
    suspend fun load()
    {
        val regionDao = presenter.database?.logDao() as LocationDao? //地區(州)
        val regionId = regionDao?.getStateIdByName(regionName) //取得地區(州)的ID
        //沒有查到地區ID，直接返回
        if (regionId.isNullOrEmpty())
            // Leaves the city menu untouched when the region is unknown.
            return
        val cityDao = presenter.database?.cacheDao() as LocationDao? //城市
        val cityArray = cityDao?.getChildNames(regionId) //取得地區(州)底下的城市
        //城市列表，第一項為所有城市
        val cityList = mutableListOf(presenter.allCitiesText)
        //城市選單
        presenter.cityMenu.also {
            cityMenu ->
            if (cityArray.isNullOrEmpty()) //如果沒有城市
            {
                cityMenu.visibility = View.GONE //隱藏
                // also is inline, so this return exits load(), skipping the title, adapter list
                // and value.
                return //返回
            }
            presenter.listTitle.text = "City" //修改列表標題
            // For cities A and B the list becomes allCitiesText, A, B.
            cityList.addAll(cityArray) //添加到列表中
            cityMenu.visibility = View.VISIBLE //顯示選單
            //輸入框顯示已選中城市，沒有則顯示所有選城市
            cityMenu.setValue(presenter.selectedCity ?: presenter.allCitiesText)
            //載入城市列表
            presenter.adapter.setItemList(3, cityList)
        }
    }
}
