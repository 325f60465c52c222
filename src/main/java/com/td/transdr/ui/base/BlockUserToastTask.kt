/*
 * Turns a block result into user feedback: a success toast plus an in-app broadcast carrying the
 * user id, or a failure toast.
 */
package com.td.transdr.ui.base

import android.content.Intent
import app.resources.Strings
import com.td.transdr.model.bin.User
import com.td.transdr.viewmodel.BaseViewModel

class BlockUserToastTask(private val booleanState: BaseViewModel.BooleanState,
                         private val activity: BaseActivity,
                         private val user: User) {

    operator fun invoke() {
        if (booleanState.isSuccess) {
            activity.toast(activity.getString(Strings.block_success))

            val intent = Intent("com.td.transdr.USER_BLOCKED")
            // Setting the package limits delivery of this broadcast to receivers inside the same
            // app.
            intent.setPackage(activity.packageName)
            intent.putExtra("userId", user.id)
            activity.sendBroadcast(intent)
        }
        else
            activity.toast(activity.getString(Strings.http_failure))
    }
}
