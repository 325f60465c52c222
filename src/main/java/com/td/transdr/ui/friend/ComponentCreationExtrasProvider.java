/*
 * Supplies the ViewModel creation extras of one component activity as a no-argument Kotlin
 * function. invoke delegates to creationExtras, which returns the activity's default creation
 * extras. The kind only picks among branches that all do the same thing, so every kind, including
 * values above 4, gives the same kind of result.
 */
package com.td.transdr.ui.friend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ComponentCreationExtrasProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    /**
     * super(0) declares the Lambda's arity, so invoke is called with no arguments.
     */
    public ComponentCreationExtrasProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Every case, including default, returns creationExtras(); the switch never changes which
        // method runs.
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

    /**
     * The extras are read from the activity on each call rather than stored, so this object keeps
     * no state but the activity reference.
     */
    public final CreationExtras creationExtras() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
