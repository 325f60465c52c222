/*
 * Sizes equal grid columns: width 1080, 3 spans and spacing 12 give (1080-48)/3 = 344.
 */
package com.td.transdr.ui.base

abstract class PhotoBaseActivity : BaseActivity() {
    fun getGridItemWidth(screenWidth: Int, spanCount: Int, itemSpace: Int): Int {
        return (screenWidth - (spanCount + 1) * itemSpace) / spanCount
    }
}
