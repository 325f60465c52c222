/*
 * Passes the three nullable strings from a location dialog to the optional callback, then closes
 * the dialog.
 */
package com.td.transdr.ui.base

class LocationDialogDoneListener(private val onDoneListener: ((String?, String?, String?) -> Unit)?, private val activity: BaseActivity) : (String?, String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: String?) {
        onDoneListener?.invoke(p1, p2, p3)
        activity.cancelDialog()
    }
}
