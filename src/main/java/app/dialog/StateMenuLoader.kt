/*
 * Fills the state menu for countryName: resolves the country id, fetches its child names, and
 * gives the adapter a list headed by presenter.allStatesText.
 */
package app.dialog

import android.view.View
import app.db.location.LocationDao

internal class StateMenuLoader(
    private val presenter : LocationDialog,
    private val countryName : String)
{
    suspend fun load()
    {
        val countryDao = presenter.database?.syncDao() as LocationDao? //國家
        val countryId = countryDao?.getCountryIdByName(countryName) //取得國家ID
        //沒有查到國家ID，直接返回
        if (countryId.isNullOrEmpty())
            // Unknown countries return early, leaving the state menu as it was.
            return
        val cityDao = presenter.database?.logDao() as LocationDao? //地區(州/省)
        val cityArray = cityDao?.getChildNames(countryId) //取得國家底下的地區(州/省)
        //地區(州/省)列表，第一項為所有州
        val stateList = mutableListOf(presenter.allStatesText)
        //州(省)選單
        presenter.stateMenu.also {
            stateMenu ->
            if (cityArray.isNullOrEmpty()) //如果沒有地區(州/省)
            {
                stateMenu.visibility = View.GONE //隱藏
                // Exits load(), as also is inline, so the title and adapter stay unchanged.
                return //返回
            }
            presenter.listTitle.text = "State" //修改列表標題
            stateList.addAll(cityArray) //添加到列表中
            stateMenu.visibility = View.VISIBLE //顯示選單
            //輸入框顯示已選中州，沒有則顯示所有州
            stateMenu.setValue(presenter.selectedState ?: presenter.allStatesText)
            //載入州列表
            presenter.adapter.setItemList(2, stateList)
        }
    }
}
