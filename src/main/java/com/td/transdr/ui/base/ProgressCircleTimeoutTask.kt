/*
 * A timer task that, when it fires, cancels a still-running job and hides the activity's progress
 * circle.
 */
package com.td.transdr.ui.base

import kotlinx.coroutines.Job
import java.util.TimerTask

class ProgressCircleTimeoutTask(private val job: Job?, private val timeout: Long, private val activity: BaseActivity) : TimerTask() {

    override fun run() {
        mLog.error("Cancel the progress dialog when timeout", true)
        // A null or finished job is left alone, and the circle is hidden either way.
        if (job != null && !job.isCompleted) {
            mLog.error("Cancel the active job $job when timeout($timeout)", true)
            job.cancel()
        }
        activity.cancelProgressCircle()
    }
}
