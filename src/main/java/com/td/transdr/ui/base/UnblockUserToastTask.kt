/*
 * Shows a toast for an unblock result, either the success message or the failure message; unlike
 * blocking, no broadcast is sent.
 */
package com.td.transdr.ui.base

import app.resources.Strings
import com.td.transdr.viewmodel.BaseViewModel

class UnblockUserToastTask(private val booleanState: BaseViewModel.BooleanState,
                           private val activity: BaseActivity) {

    operator fun invoke() {
        if (booleanState.isSuccess) {
            activity.toast(activity.getString(Strings.unblock_success))
        }
        else
            activity.toast(activity.getString(Strings.http_failure))
    }
}
