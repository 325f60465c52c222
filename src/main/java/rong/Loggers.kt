package rong

import factory.LoggerFactory
import logging.FileLogger

/**
 * Logger of the IM (RongCloud) connection: init, connect, logout.
 */
object Loggers {
    private val logger: Lazy<FileLogger> = lazy { LoggerFactory.rongLoggerProvider.invoke() as FileLogger }

    @JvmStatic
    fun get(): FileLogger = logger.value
}
