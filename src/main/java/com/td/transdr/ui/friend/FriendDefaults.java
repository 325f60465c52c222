/*
 * Lazily creates one FileLogger named FriendChatFragment on first access, then reuses it.
 */
package com.td.transdr.ui.friend;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FriendDefaults {
    public static final Lazy lazyInstance = LazyKt.lazy(() -> new FileLogger("FriendChatFragment"));
}
