/*
 * Watches global layout passes and, depending on kind, either reports soft-keyboard show and hide
 * to a KeyboardWatcher or resizes a LifestyleDetailActivity's root view to the visible window
 * height. Each pass reads the window's visible display frame and compares it with a height kept on
 * the target from the previous pass. It acts only when that stored height differs, so the target
 * object holds all state between calls.
 */
package com.td.transdr.common

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import helpers.KeyboardWatcher
import logging.FileLogger

class LayoutChangeListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        when(kind) {
            // Kind 0 casts target to KeyboardWatcher; a target of any other type throws
            // ClassCastException here.
            0 -> {
                // 计算出可视化高度
                val rect = Rect()
                (target as KeyboardWatcher).contentView?.getWindowVisibleDisplayFrame(rect);
                // If contentView is null the frame is never filled, so the empty Rect gives a
                // height of 0.
                val visibleHeight = rect.height()
                // The first pass, while lastHeight is still 0, only records a baseline and fires
                // no callback.
                if (target.lastHeight == 0) {
                    target.lastHeight = visibleHeight
                    return
                }
                // 没有变化
                if (target.lastHeight == visibleHeight) {
                    return
                }
                // Only jumps above 200 pixels count; e.g. last 1800 and visible 1000 gives a drop
                // of 800, so callback(true, 800) fires and 1000 becomes the baseline. Smaller
                // changes leave lastHeight untouched, so the next pass still measures against the
                // old baseline.
                if (target.lastHeight - visibleHeight > 200) { //显示软键盘
                    FileLogger.log(CommonLogHolder.logger.value, "显示软键盘")
                    target.callback?.invoke(true, target.lastHeight - visibleHeight)
                    target.lastHeight = visibleHeight
                } else if(visibleHeight - target.lastHeight > 200) {//隐藏
                    FileLogger.log(CommonLogHolder.logger.value, "隐藏软键盘")
                    target.callback?.invoke(false, 0)
                    target.lastHeight = visibleHeight
                }
            }
            else -> {
                // 计算出可视化高度
                val rect = Rect()
                // Any kind other than 0 needs a LifestyleDetailActivity, whose selectedId serves
                // as the last applied visible height.
                with(target as LifestyleDetailActivity) {
                    rootView?.getWindowVisibleDisplayFrame(rect);
                    // 当前窗口可视区域高度
                    val curActivityHeight = rect.bottom - rect.top;
                    val logger = CommonLogHolder.logger
                    FileLogger.log(logger.value, "curActivityHeight = $curActivityHeight")
                    if (curActivityHeight != selectedId) {
                        (rootView?.layoutParams as FrameLayout.LayoutParams).apply {
                            height = DisplayUtils.statusBarHeight + curActivityHeight
                            FileLogger.log(logger.value, "Set activity height = $height")
                            rootView?.layoutParams = this
                        }
                        rootView?.requestLayout()
                        // Storing the height makes the next pass with an unchanged height do
                        // nothing, so the layout requested above does not trigger another resize.
                        selectedId = curActivityHeight
                    }
                }
            }
        }
    }
}
