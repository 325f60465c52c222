/*
 * Adapts a Play services location task to the plugin that requested it. When the last-location
 * task completes, whether it succeeded or failed, the task goes to a static handler on
 * LocationPlugin together with that plugin instance.
 */
package com.td.transdr.ui.base;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Forwards a completed task to the owning {@link LocationPlugin}.
 */
public final class LocationTaskListener implements OnCompleteListener<Location> {

    /**
     * Stored at construction and not read in onComplete.
     */
    public final int requestCode;

    public final LocationPlugin plugin;

    public LocationTaskListener(LocationPlugin plugin, int requestCode) {
        this.requestCode = requestCode;
        this.plugin = plugin;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        LocationPlugin.onLastLocationResult(plugin, task);
    }
}
