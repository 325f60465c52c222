/*
 * View model adding nothing to BaseUserViewModel except a null check on the given application.
 */
package com.td.transdr.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public class AppViewModel extends BaseUserViewModel {
    public AppViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
