package app.billing

import app.ui.register.LogTagFactory
import logging.FileLogger

/**
 * The subscription screen's file logger, made on first use and shared by its billing pieces.
 */
object SubscriptionLog {
    private val logger = lazy(LogTagFactory.SUBSCRIPTION_TAG)

    @JvmStatic
    fun get(): FileLogger = logger.value as FileLogger
}
