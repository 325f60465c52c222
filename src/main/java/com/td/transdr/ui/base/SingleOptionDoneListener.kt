/*
 * Forwards the selected option to the optional callback, then closes the activity's dialog.
 */
package com.td.transdr.ui.base

class SingleOptionDoneListener(private val onDoneListener: ((String) -> Unit)?, private val activity: BaseActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        onDoneListener?.invoke(p1)
        activity.cancelDialog()
    }
}
