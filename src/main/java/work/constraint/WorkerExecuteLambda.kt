/*
 * Runs the worker's doWork and completes its future with the result or with the thrown error.
 */
package work.constraint

import androidx.work.CoroutineWorker

@Suppress("SuspendFunctionOnCoroutineScope")
internal suspend fun executeWorker(coroutineWorker: CoroutineWorker) {

    val future = coroutineWorker.future
    try {
        val worker = coroutineWorker.doWork()
        future.set(worker)
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
