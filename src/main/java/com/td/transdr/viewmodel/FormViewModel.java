/*
 * Android view model with three suspend entry points for form changes. Each passes the caller's
 * continuation, the shared ioDispatcher and a newly built block object to
 * CoroutineLauncher.withContext, and returns whatever that call returns. The block object holds
 * the form values and this view model. The application is kept in its own field as well as in the
 * parent.
 */
package com.td.transdr.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import bb.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContinuation;

import r5.CoroutineLauncher;

public final class FormViewModel extends AndroidViewModel {
    public final Application application;

    public FormViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
    }

    public final Object editProfileFormDataChanged(String firstField, int firstNumber, int secondNumber, String secondField, String thirdField, String fourthField, CoroutineContinuation continuation) {
        // The block takes the arguments in a different order from this method's parameters:
        // firstField, then this, then the two numbers; keep both orders in step when editing.
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.ioDispatcher, new FormViewModel$editProfileFormDataChanged$2(firstField, this, firstNumber, secondNumber, secondField, thirdField, fourthField, null));
    }

    public final Object registerLocationFormDataChanged(int selectedIndex, String firstField, String secondField, String thirdField, CoroutineContinuation continuation) {
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.ioDispatcher, new FormViewModel$registerLocationFormDataChanged$2(selectedIndex, firstField, this, secondField, thirdField, null));
    }

    public final Object registerUserFormDataChanged(String firstField, String secondField, String thirdField, String fourthField, int number, CoroutineContinuation continuation) {
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.ioDispatcher, new FormViewModel$registerUserFormDataChanged$2(firstField, this, secondField, thirdField, fourthField, number, null));
    }
}
