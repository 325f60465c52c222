package com.td.transdr.ui.base;

import e5.Task;
import e5.c_2;
import e5.d_2;

/**
 * Forwards a completed task to the owning {@link LocationPlugin}.
 */
public final class LocationTaskListener implements c_2, d_2 {

    public final int requestCode;

    public final LocationPlugin plugin;

    public LocationTaskListener(LocationPlugin plugin, int requestCode) {
        this.requestCode = requestCode;
        this.plugin = plugin;
    }

    @Override
    public final void onComplete(Task task) {
        // Every completed task is passed on to the plugin's last-location handler, whatever
        // requestCode holds.
        LocationPlugin.onLastLocationResult(plugin, task);
    }
}
