package com.td.transdr.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.internal.play_billing.r2_2;

public class BaseAppViewModel extends AndroidViewModel {
    public BaseAppViewModel(Application app) {
        super(app);
        // This check runs only after super(app) has received app.
        r2_2.p(app, "app");
    }
}
