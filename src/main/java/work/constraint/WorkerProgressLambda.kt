package work.constraint

import androidx.work.CoroutineWorker

/**
 * Callers must handle the IllegalStateException thrown here themselves.
 */
suspend fun runWorkerProgress(jobFuture: JobFuture, worker: CoroutineWorker) {
    // This always throws, so the future is never completed here.
    val result: Any? = throw IllegalStateException("Not implemented")
    jobFuture.future.set(result)
}
