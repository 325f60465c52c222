/*
 * Used as the logout message dialog's action: it closes that dialog and then logs out.
 */
package com.td.transdr.ui.base

class LogoutMsgProcessAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.cancelDialog()
        activity.logout()
    }
}
