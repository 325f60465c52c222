/*
 * Provides a module-wide FileLogger tagged BaseActivity, created on first access.
 */
package com.td.transdr.ui.base

import logging.FileLogger

internal val mLog: FileLogger by lazy { FileLogger("BaseActivity") }
