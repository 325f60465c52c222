package app.billing

import logging.FileLogger

/**
 * The subscription screen's file logger, made on first use and shared by its billing pieces.
 */
object SubscriptionLog {
    private val logger by lazy { FileLogger("SubscriptionActivity") }

    @JvmStatic
    fun get(): FileLogger = logger
}
