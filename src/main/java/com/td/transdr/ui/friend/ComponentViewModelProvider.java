/*
 * Supplies either a ViewModel factory or a ViewModel store of one component activity, as a
 * no-argument Kotlin function selected by an integer kind. invoke sends even kinds 0 through 10 to
 * viewModelFactory, and odd kinds 1 through 9 plus every other value to viewModelStore. Both
 * helpers then read the activity without regard to kind. The runtime type returned by invoke
 * therefore depends on kind, and callers must cast it to match.
 */
package com.td.transdr.ui.friend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ComponentViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ComponentViewModelProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Worked cases: kind 4 gives the default factory, kind 5 the store, and kinds 12 or -2
        // fall to default and give the store even though they are even.
        switch (this.kind) {
            case 0:
                return viewModelFactory();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelFactory();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelFactory();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelFactory();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelFactory();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelFactory();
            default:
                return viewModelStore();
        }
    }

    /**
     * Every branch returns the activity's default factory, so the switch does not change the
     * result for any kind.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 8:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * The store is fetched from the activity on each call. This object holds only a reference to
     * the activity, not to the store.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 1:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
