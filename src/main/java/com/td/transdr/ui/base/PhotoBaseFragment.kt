/*
 * Same column-width helper for fragments, with the remainder dropped by integer division.
 */
package com.td.transdr.ui.base

abstract class PhotoBaseFragment : BaseFragment() {
    fun getGridItemWidth(screenWidth: Int, spanCount: Int, itemSpace: Int): Int {
        return (screenWidth - (spanCount + 1) * itemSpace) / spanCount
    }
}
