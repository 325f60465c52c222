/*
 * Handles a logout message carried in an intent, either by showing a message dialog whose action
 * logs out or by logging out at once.
 */
package com.td.transdr.ui.base

import android.content.Intent
import com.td.transdr.App

class LogoutMsgProcessCoroutine(private val intent: Intent, private val activity: BaseActivity) {

    suspend operator fun invoke() {
        val title = intent.getStringExtra("title")
        val btnText = intent.getStringExtra("btnText")
        val message = intent.getStringExtra("message")
        val showDialog = intent.getBooleanExtra("showDialog", false)
        mLog.debug("logoutMsgProcess showDialog = $showDialog")
        if (showDialog) {
            // Missing title and button text get fixed labels, and the dialog opens over the app's
            // current activity when one is set, else this one.
            activity.showMessageDialog(App.currentActivity ?: activity, title ?: "Log out", message ?: "", btnText ?: "Ok", LogoutMsgProcessAction(activity), false, false)
        }
        else {
            // A missing message means no toast, but logout still happens.
            if (message != null) {
                activity.toast(message)
            }
            activity.logout()
        }
    }
}
