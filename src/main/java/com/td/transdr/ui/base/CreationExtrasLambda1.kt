/*
 * Supplies view model creation extras, using the caller's producer when one is given and otherwise
 * falling back to the activity's defaults.
 */
package com.td.transdr.ui.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda1(private val extrasProducer: (() -> CreationExtras)?,
                                     private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
