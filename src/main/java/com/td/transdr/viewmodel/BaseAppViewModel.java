/*
 * AndroidViewModel that only adds a Kotlin null check on the application passed to its
 * constructor.
 */
package com.td.transdr.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public class BaseAppViewModel extends AndroidViewModel {
    public BaseAppViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
