/*
 * Holds the lazily created file logger used by PermissionPlugin.
 */
package com.td.transdr.ui.base

import logging.FileLogger

internal val permissionPluginLog by lazy { FileLogger("PermissionPlugin") }
