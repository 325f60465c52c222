package helpers

import logging.FileLogger

/**
 * The small log helpers the compiler outlined from many screens (the name is the compiler's): each
 * writes "prefix + value" to the given file logger at debug level.
 */
object ImageUrlHelper {
    @JvmStatic
    fun logValue(prefix: String, value: Any?, logger: FileLogger) {
        FileLogger.debug(logger, prefix + value)
    }

    @JvmStatic
    fun logResult(prefix: String, code: Int, logger: FileLogger) {
        FileLogger.debug(logger, prefix + code)
    }

    @JvmStatic
    fun logWithValue(prefix: String, value: Int, logger: FileLogger) {
        FileLogger.debug(logger, prefix + value)
    }

    @JvmStatic
    fun logConcat(prefix: String, value: String?, logger: FileLogger) {
        FileLogger.debug(logger, prefix + value)
    }
}
