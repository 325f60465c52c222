package com.td.transdr.common

import factory.LoggerFactory
import logging.FileLogger

/**
 * The common logger, typed for Kotlin callers: the same lazy value as [LazyLogger.loggerLazy].
 */
object CommonLogHolder {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val logger: Lazy<FileLogger> = LazyLogger.loggerLazy as Lazy<FileLogger>
}

/**
 * Logger of the databases (open, release, region seeding).
 */
object DatabaseLog {
    @JvmField
    val logger: Lazy<FileLogger> = lazy { LoggerFactory.databaseLoggerProvider.invoke() as FileLogger }
}
