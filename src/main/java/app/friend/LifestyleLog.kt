package app.friend

import logging.FileLogger

/** The lifestyle feed's file logger (held by SharedLazyHolder). */
internal val lifestyleLogger: FileLogger get() = SharedLazyHolder.sharedLazy.value as FileLogger
