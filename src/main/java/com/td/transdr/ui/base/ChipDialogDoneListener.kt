/*
 * Passes the chosen set of strings to the optional callback, then closes the activity's dialog.
 */
package com.td.transdr.ui.base

class ChipDialogDoneListener(private val onDoneListener: ((Set<String>) -> Unit)?, private val activity: BaseActivity) : (Set<String>) -> Unit {
    override fun invoke(result: Set<String>) {
        onDoneListener?.invoke(result)
        activity.cancelDialog()
    }
}
