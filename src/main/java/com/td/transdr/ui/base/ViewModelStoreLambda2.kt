/*
 * Hands back the activity's own view model store, keeping view models tied to this activity.
 */
package com.td.transdr.ui.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
