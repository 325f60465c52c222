/*
 * Prunes the tsLog folder under the app's files directory. It reads one snapshot of the set of log
 * paths queued for upload from the log DataStore. It then walks the folder's entries, skipping
 * directories, the file the logger is writing to and every queued path, and deletes whatever
 * remains.
 */
package app.startup

import helpers.ImageUrlHelper
import com.td.transdr.ui.WelcomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import logging.FileLogger
import logging.LogDataStore

// Deletes log files that are neither the current log file nor waiting to be uploaded
suspend fun clearLogFiles(activity: WelcomeActivity) {
    val file = File(activity.filesDir.absolutePath + "/tsLog")
    // A missing folder or a non-directory ends the work before the DataStore is read, and so does
    // an empty folder on the next check.
    if (!file.isDirectory || !file.exists()) return
    val listFiles = file.listFiles()
    if (listFiles.isNullOrEmpty()) return

    val dataStore = LogDataStore.getDataStore(activity)
    // first() suspends until one value arrives and then stops collecting, so paths added to the
    // set later are not seen by this pass.
    val snapshot = dataStore.data.first()
    val fileSetKey = LogDataStore.LOG_FILE_SET
    val logFileSet = snapshot[fileSetKey] as Set<String>?

    val tag = DbUtil.logger.value
    tag.debug("toUploadLogFileSet = $logFileSet")

    val iterator = listFiles.iterator()
    while (iterator.hasNext()) {
        val p1 = iterator.next()
        val path = p1.absolutePath
        ImageUrlHelper.logConcat("logFilePath = ", path, DbUtil.logger.value)
        if (path.isNullOrEmpty()) continue

        val file = File(path)
        if (!file.exists() || file.isDirectory) continue
        // Paths are compared as absolute strings, so the file the logger currently writes to is
        // kept.
        if (FileLogger.logFile?.absolutePath == path) continue
        // When no set is stored, only the current log file is protected from deletion.
        if (logFileSet != null && logFileSet.contains(path)) continue

        val tag2 = DbUtil.logger.value
        tag2.debug("Delete： $path")
        file.delete()
    }
}
