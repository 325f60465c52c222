/*
 * Background WorkManager job that uploads pending log files one at a time. The set of pending
 * paths lives in LogDataStore. uploadFile takes one entry and sends either the file or a temporary
 * copy of its last 500 lines. On success it deletes the files, drops the path from the set and
 * calls itself for the next entry. It ends with success when the set is empty or the server
 * answers 307, and asks WorkManager to retry on any other failure.
 */
package com.td.transdr.common.log

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.td.transdr.common.DateFormats
import com.td.transdr.model.net.UnitReturn
import kotlinx.coroutines.flow.first
import logging.LogDataStore
import logging.LogDataStore.LOG_FILE_SET
import app.network.HttpCalls as HttpRequests
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.nio.charset.StandardCharsets
import java.util.Date

class LogPushWorker(val appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Log.d("LogPushWorker", "doWork")
        return uploadFile()
    }

    /**
     * Atomic read-modify-write of the stored set; removing a path that is absent leaves the set as
     * it was.
     */
    suspend fun removeLogFile(filePath: String) {
        Log.d("LogPushWorker", "removeLogFile filePath = $filePath")
        LogDataStore.getDataStore(appContext).edit { preferences ->
            preferences[LOG_FILE_SET] = (preferences[LOG_FILE_SET] ?: emptySet()) - filePath
        }
    }

    suspend fun uploadFile(): Result {
        val logFileSet = LogDataStore.getDataStore(appContext).data.first()[LOG_FILE_SET]
        Log.d("LogPushWorker", "uploadFile logFileSet.size = ${logFileSet?.size}")
        if (logFileSet.isNullOrEmpty()) {
            return Result.success()
        }
        // A null or empty entry ends the run with success without removing it from the set.
        val filePath = logFileSet.firstOrNull()
        if (filePath.isNullOrEmpty()) {
            return Result.success()
        }
        val oriFile = File(filePath)
        // Paths whose file no longer exists are dropped before moving on to the next entry.
        if (!oriFile.exists()) {
            removeLogFile(filePath)
            return uploadFile()
        }
        Log.d("LogPushWorker", "上传${filePath} 开始")
        var totalLine = 0
        // The first pass only counts lines, so the second pass knows where the last 500 begin.
        val reader = BufferedReader(FileReader(oriFile))
        while (reader.readLine() != null) {
            totalLine++
        }
        reader.close()
        Log.d("LogPushWorker", "totalLine = $totalLine")
        var needUploadFile = if (totalLine > 500) {
            val fileSuffix = DateFormats.fileNameDateFormat.format(Date())
            // 新建文件来保存最后500行日志
            val tempDirectory = File(appContext.filesDir.absolutePath + "/tsLog/temp")
            tempDirectory.mkdirs()
            val tempFileName = "Log_temp_${fileSuffix}.log"
            val tempFile = File(tempDirectory, tempFileName)
            val tempFileOutput = FileOutputStream(tempFile, true)
            val startLine = totalLine - 500 + 1
            Log.d("LogPushWorker", "startLine = $startLine")
            var lineIndex = 0
            val tempReader = BufferedReader(FileReader(oriFile))
            while (true) {
                val lineData = tempReader.readLine() ?: break
                lineIndex++
                if (lineIndex >= startLine) {
                    tempFileOutput.write(lineData.toByteArray(StandardCharsets.UTF_8))
                    // readLine strips line endings, so the byte 13 is written after each kept
                    // line.
                    tempFileOutput.write(13)
                }
            }
            tempReader.close()
            tempFileOutput.close()
            tempFile
        } else oriFile
        Log.d("LogPushWorker", "上传${needUploadFile} 开始")
        val queryParamMap = mapOf("file" to needUploadFile)
        var result: UnitReturn? = null
        // A null response, or one that fails to parse, leaves result null and so ends in a retry.
        val mResult = HttpRequests.sendFilePost("https://app.example/user/report/errorLog", null, queryParamMap)
        (mResult as String?)?.also {
            try {
                val type = object: TypeToken<UnitReturn>(){}.type
                result = Gson().fromJson<UnitReturn>(it, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (result?.status != 200) {
            // Only the temporary copy is removed on failure; the original path stays in the set
            // for the next attempt.
            if (needUploadFile != oriFile) needUploadFile.delete()
            return if (result?.status == 307) {
                Log.e("LogPushWorker", "服务端不再接收日志文件")
                Result.success()
            } else {
                Log.e("LogPushWorker", "上传${filePath} 失败")
                Result.retry()
            }
        }
        Log.d("LogPushWorker", "上传${filePath} 成功")
        // Delete failures are only logged; the path is still removed from the set afterwards.
        try {
            // 删除上传的日志文件
            needUploadFile.delete()
            // 删除原始日志文件
            File(filePath).delete()
        } catch (e: Exception) {
            Log.e("LogPushWorker", "Delete exception: ${e.message}")
        }
        // 更新待上传的日志文件集合
        removeLogFile(filePath)
        // Recursion handles the remaining entries, one file per level.
        return uploadFile()
    }
}
