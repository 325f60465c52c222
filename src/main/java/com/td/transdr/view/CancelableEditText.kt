/*
 * Turns a tap on the right compound drawable into a password visibility toggle. On ACTION_UP it
 * rebuilds the icon's hit area from the view's size and, on a hit, switches the transformation
 * method and swaps the eye icon. Every other touch goes to the normal text handling.
 * passwordVisible is the only state and starts false, so the first tap shows the text.
 */
package com.td.transdr.view

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import app.resources.DimenIds
import app.resources.DrawableIds

import app.ui.widget.CancelableEditTextHolder

import logging.FileLogger

class CancelableEditText(context: Context, attr: AttributeSet) : AppCompatEditText(context, attr) {

    private var passwordVisible = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // 检测是否点击了右侧的 Drawable（假设图标在右侧）
            val drawableRight = compoundDrawables[2]
            if (drawableRight != null) {
                val drawableBounds = drawableRight.bounds
                if (drawableBounds != null) {
                    // The hit area is placed from the view's width, height and paddingEnd, using
                    // the drawable only for its size. For example, width 600, paddingEnd 30,
                    // height 120 and a 48px icon give x 522..570 and y 36..84, then 20px of slack
                    // on every side gives 502..590 and 16..104.
                    val boundsRight = width - paddingEnd
                    val boundsLeft = boundsRight - drawableBounds.width()
                    val boundsTop = (height / 2) - (drawableBounds.height() / 2)
                    val boundsBottom = (height / 2) + (drawableBounds.height() / 2)
                    if (Rect(boundsLeft - 20, boundsTop - 20, boundsRight + 20, boundsBottom + 20)
                            .contains(event.x.toInt(), event.y.toInt())
                    ) {
                        // 右侧 Drawable 被点击，切换密码可见性
                        val iconSrc = if (passwordVisible) {
                            passwordVisible = false
                            transformationMethod = PasswordTransformationMethod.getInstance()
                            DrawableIds.ic_eye_close
                        } else {
                            passwordVisible = true
                            transformationMethod = HideReturnsTransformationMethod.getInstance()
                            DrawableIds.ic_eye_open
                        }
                        // Both sides use the same dimension, so the new icon is square.
                        // setCompoundDrawables draws with the drawable's own bounds, which is why
                        // setBounds runs first.
                        val width = resources.getDimensionPixelSize(app.resources.DimenIds.input_drawable_wh)
                        val height = resources.getDimensionPixelSize(app.resources.DimenIds.input_drawable_wh)
                        val drawable = context.resources.getDrawable(iconSrc, null)
                        drawable?.setBounds(0, 0, width, height)
                        setCompoundDrawables(null, null, drawable, null)
                        logger.debug("Right bounds click")
                        // Consuming the ACTION_UP keeps the icon tap from reaching the default
                        // text handling, so the press and the long-press check that ACTION_DOWN
                        // started end here.
                        cancelLongPress()
                        isPressed = false
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private val logger: FileLogger by CancelableEditTextHolder.lazyValue
}
