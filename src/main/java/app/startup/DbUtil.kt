package app.startup

import logging.FileLogger

/**
 * Logger of the start-up work that WelcomeActivity runs (auto login, clean-up of old log files).
 */
object DbUtil {
    val logger: Lazy<FileLogger> = lazy { FileLogger("WelcomeActivity") }
}
