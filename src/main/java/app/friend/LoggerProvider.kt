package app.friend

import logging.FileLogger

/** The profile tab's file logger, made on first use. */
object LoggerProvider {
    private val profileLogger by lazy { FileLogger("ProfileFragment") }

    @JvmStatic
    fun getLogger(): FileLogger = profileLogger
}
