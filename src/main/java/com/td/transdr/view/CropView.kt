/*
 * Shows a bitmap behind a crop rectangle given by setRectF and lets the user pan it with one
 * finger and pinch-zoom it with two, clamping so the crop rectangle stays covered by the image.
 * One Matrix, always built as scale then translate, does the drawing, and its values are mirrored
 * in scale, translateX and translateY, which rectF inverts to get bitmap pixels. Setting picture
 * clears fitted, so the next onDraw scales the bitmap to just cover the rectangle, centres it and
 * records that scale as minScale. cropRect is lateinit and must be set before a bitmap is drawn or
 * touched.
 */
package com.td.transdr.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import logging.FileLogger

import app.ui.widget.CropViewHolder

import kotlin.math.abs
import kotlin.math.sqrt

class CropView(context: Context, attr: AttributeSet): AppCompatImageView(context, attr)
{

    /* Field variables */
    private var scaledWidth = 0f
    /**
     * scaledWidth and scaledHeight hold the bitmap size at the current scale; the pan clamps read
     * them, and the fit and each pinch step update them.
     */
    private var scaledHeight = 0f
    /**
     * Crop rectangle in view coordinates; onDraw with a bitmap, rectF and touch moves all read it.
     */
    lateinit var cropRect: RectF
    var bitmap: Bitmap? = null
    /**
     * While false, onDraw forces USER_MODE and refits the bitmap.
     */
    var fitted = false // fit bitmap to crop rectangle

    // Record value
    private var deltaX = 0f
    private var deltaY = 0f
    private var translateX = 0f
    private var translateY = 0f
    /**
     * Bitmap-to-view scale: minScale after a fit, then kept between minScale and maxScale *
     * minScale by pinches.
     */
    private var scale = 0f
    private var scaleFactor = 0f
    /**
     * Finger distance when the last pinch step was applied or a second pointer changed.
     */
    private var lastSpan = 0.0

    /* Constants */
    private val touchSlop = 3
    /**
     * Pixels the finger distance must change before a pinch step applies, so jitter does not
     * rescale.
     */
    private val scaleThreshold = 10
    /**
     * A multiplier on minScale, so zoom caps at four times the fitted scale.
     */
    private val maxScale = 4
    private var minScale = 1f
    /**
     * -1 in both lastX and lastY means no anchor; the next single-finger move only records its
     * position.
     */
    private var lastX = -1f
    private var lastY = -1f
    /**
     * Stays USER_MODE until the first move or pinch, so every redraw before that refits from
     * scratch.
     */
    private var mode = USER_MODE
    /**
     * Pivot for pinch zoom, set in onLayout.
     */
    private val center = PointF()

    /* Matrix */
    private val matrix = Matrix() // transform matrix
    private val paint = Paint()

    /**
     * Calculate distance between two fingers
     */
    private fun pointerDistance(event: MotionEvent): Double {
        // Reads pointers 0 and 1, so it needs at least two pointers in the event.
        val mx = abs(event.getX(0) - event.getX(1))
        val my = abs(event.getY(0) - event.getY(1))
        return sqrt((mx * mx + my * my).toDouble())
    }

    /**
     * Get RectF for cutting
     * @return new RectF object when bitmap is not null else null
     */
    val rectF: RectF? get() {
        // Inverts the matrix: a view point p maps to bitmap point (p - translate) / scale. For
        // example, cropRect left 100 and right 500, translateX 20 and scale 2 give x 40..240.
        return if (bitmap != null) {
            var y2 = 0F
            var x2 = (cropRect.left - translateX) / scale
            if (x2 < 0) x2 = 0F
            // y2 briefly holds the unclamped top; y1 takes it, or 0 if it is negative.
            var y1 = if (((cropRect.top - translateY) / scale).also { y2 = it } < 0) 0F else y2
            var x1 = x2 + (cropRect.right - cropRect.left) / scale
            // When the right edge passes the bitmap width, it is pinned there and the left edge is
            // moved back by the crop width, so the size is kept; the bottom edge is handled the
            // same way.
            if (x1 > bitmap!!.width) {
                x1 = bitmap!!.width.toFloat()
                x2 = x1 - (cropRect.right - cropRect.left) / scale
            }
            var y = y1 + (cropRect.bottom - cropRect.top) / scale
            if (y > bitmap!!.height) {
                y = bitmap!!.height.toFloat()
                y1 = y - (cropRect.bottom - cropRect.top) / scale
            }

            logger.debug("Get crop rect = [$x2, $y1, $x1, $y]")

            RectF(x2, y1, x1, y)
        } else {
            null
        }
    }


    /**
     * Draw bitmap
     * @param canvas Canvas object to draw
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A newly set picture always refits, whatever mode the last gesture left behind.
        if (!fitted) mode = USER_MODE

        if (mode == USER_MODE && bitmap != null) {
            matrix.reset()
            // zoom
            val w = bitmap!!.width
            val h = bitmap!!.height
            val widthRatio = (cropRect.right - cropRect.left) / (w * 1.0f)
            val heightRatio = (cropRect.bottom - cropRect.top) / (1.0f * h)
            // Taking the larger ratio makes the bitmap cover the crop rectangle on both axes. For
            // example, a 400x300 rectangle and an 800x1200 bitmap give 0.5 and 0.25, so 0.5 and a
            // 400x600 image.
            minScale = when {
                (widthRatio > heightRatio) -> widthRatio
                else -> heightRatio
            }

            matrix.postScale(minScale, minScale)

            // translate
            val translateX = when {
                (width > minScale * w) -> (width - minScale * w)
                else -> -(minScale * w - width)
            } / 2f
            // Both branches reduce to (view size - scaled size) / 2, centring the scaled bitmap in
            // the view; this is negative when the image is larger, e.g. view height 500 and scaled
            // height 600 give -50.
            val translateY = when {
                (height > minScale * h) -> (height - minScale * h)
                else -> -(minScale * h - height)
            } / 2f

            matrix.postTranslate(translateX, translateY)

            // The locals shadow the fields, hence this; moves, pinches and rectF continue from
            // these fitted values.
            this.translateX = translateX
            this.translateY = translateY
            this.scale = minScale
            this.scaledWidth = w * minScale
            this.scaledHeight = h * minScale

            fitted = true
        }

        // draw bitmap
        bitmap?.let {bitmap ->
            if (!bitmap.isRecycled) {
                // A recycled bitmap is skipped instead of drawn.
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }
    }

    /**
     * 语句在本视图或者其子视图被布局位置（大小）改变和初始化的时候调用onLayout()。
     * 在此方法中获取布局的尺寸，记录视图中心点。
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed)
        {
            val width = width
            val height = height
            // Integer division, so an odd size rounds the centre down.
            center.x = (width / 2).toFloat()
            center.y = (height / 2).toFloat()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are fine for panning because only differences between successive
        // events are used.
        val eventX = event.rawX
        val eventY = event.rawY // get set event coordinate

        when (event.actionMasked) {
            // In ACTION_POINTER_UP the count still includes the lifting finger. Clearing the
            // anchor makes the remaining finger start fresh instead of jumping by the distance
            // between the two fingers.
            MotionEvent.ACTION_POINTER_UP -> {
                // lift up finger
                if (event.pointerCount == 2) {
                    lastSpan = pointerDistance(event)
                    lastX = -1f
                    lastY = -1f
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastX = -1f
                lastY = -1f
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // second finger press
                if (event.pointerCount == 2) {
                    // Starting span for the pinch that may follow.
                    lastSpan = pointerDistance(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1) {
                    // just one finger pressed, move event
                    // setting last event coordinate
                    if (lastX == -1f && lastY == -1f) {
                        // handle first pressed event
                        lastX = eventX
                        lastY = eventY
                        return true
                    }

                    mode = MOVE_MODE
                    // Moves within touchSlop on both axes keep the old anchor, so slow drift adds
                    // up until it passes the slop.
                    if (abs(eventX - lastX) <= touchSlop
                        && abs(eventY - lastY) <= touchSlop
                    ) {

                        // small movement where first pressed frequently trigger
                        return true
                    }

                    // calculate delta x and y
                    deltaX = eventX - lastX
                    deltaY = eventY - lastY
                    lastX = eventX
                    lastY = eventY

                    matrix.reset()

                    // transform
                    var newTranslateX = translateX + deltaX
                    var newTranslateY = translateY + deltaY
                    // Keeps the crop rectangle inside the image horizontally. For example, with
                    // cropRect 100..500 and scaledWidth 600, a translate of 150 becomes 100, and
                    // -200 fails 600 >= 200 + 500 and becomes -100.
                    if (newTranslateX > 0) {
                        if (newTranslateX > cropRect.left) newTranslateX = cropRect.left
                        if (scaledWidth + newTranslateX < cropRect.right) newTranslateX = cropRect.right - scaledWidth
                    } else if (scaledWidth < abs(newTranslateX) + cropRect.right) {
                        newTranslateX = cropRect.right - scaledWidth
                    }
                    // The same clamp vertically, against cropRect top and bottom.
                    if (newTranslateY > 0) {
                        if (newTranslateY > cropRect.top) newTranslateY = cropRect.top
                        if (scaledHeight + newTranslateY < cropRect.bottom) newTranslateY = cropRect.bottom - scaledHeight
                    } else if (scaledHeight < abs(newTranslateY) + cropRect.bottom) {
                        newTranslateY = cropRect.bottom - scaledHeight
                    }

                    // Scale before translate, as in the fit, so translateX and translateY stay the
                    // view position of the bitmap's top-left corner.
                    matrix.postScale(scale, scale)
                    matrix.postTranslate(newTranslateX, newTranslateY)

                    this.translateX = newTranslateX
                    this.translateY = newTranslateY

                    // mode is now MOVE_MODE, so the redraw draws this matrix without refitting.
                    postInvalidate()

                } else if (event.pointerCount == 2) {
                    // two finger pressed and then move event

                    val span = pointerDistance(event)
                    // Small span changes leave lastSpan untouched, so a slow pinch accumulates
                    // until it passes scaleThreshold.
                    if (abs(lastSpan - pointerDistance(event)) > scaleThreshold) {

                        // Largest scale allowed.
                        val duration = maxScale * minScale

                        mode = when {
                            span > lastSpan -> SCALE_MAX_MODE
                            else -> SCALE_MIN_MODE
                        }

                        // A step that pushes further past a limit already reached is dropped, and
                        // lastSpan is left unchanged.
                        if ((mode == SCALE_MAX_MODE && scale < duration) || (mode == SCALE_MIN_MODE && scale > minScale)) {

                            val previousScale = scale
                            scaleFactor = (span / lastSpan).toFloat()
                            scale *= scaleFactor

                            // set maximum and minimum scale value
                            when {
                                (scale > duration) -> scale = duration
                                (scale < minScale) -> scale = minScale
                            }

                            // Recomputed from the clamped scale, so the translation matches the
                            // step actually applied. For example, minScale 0.5, scale 1.8 and
                            // ratio 1.25 give 2.25, which is clamped to 2, so the factor is 2/1.8
                            // ≈ 1.11.
                            scaleFactor = scale / previousScale

                            lastSpan = span

                            bitmap?.let { bitmap ->
                                matrix.reset()

                                val w = bitmap.width * scale
                                val h = bitmap.height * scale

                                // translate * f + center * (1 - f) keeps the point under the view
                                // centre fixed while zooming. A bitmap narrower than the crop
                                // rectangle is centred in the view instead. The result is clamped
                                // as in panning.
                                var newTranslateX = when {
                                    (w < (cropRect.right - cropRect.left)) -> (width - w) / 2f
                                    else -> translateX * scaleFactor + center.x * (1 - scaleFactor)
                                }
                                if (newTranslateX > 0) {
                                    if (newTranslateX > cropRect.left) newTranslateX = cropRect.left
                                    if (w + newTranslateX < cropRect.right) newTranslateX = cropRect.right - w
                                } else if (w < abs(newTranslateX) + cropRect.right) {
                                    newTranslateX = cropRect.right - w
                                }

                                var newTranslateY = when {
                                    (h < cropRect.bottom - cropRect.top) -> (height - h) / 2f
                                    else -> translateY * scaleFactor + center.y * (1 - scaleFactor)
                                }
                                if (newTranslateY > 0) {
                                    if (newTranslateY > cropRect.top) newTranslateY = cropRect.top
                                    if (h + newTranslateY < cropRect.bottom) newTranslateY = cropRect.bottom - h
                                } else if (h < abs(newTranslateY) + cropRect.bottom) {
                                    newTranslateY = cropRect.bottom - h
                                }

                                matrix.postScale(scale, scale)
                                matrix.postTranslate(newTranslateX, newTranslateY)

                                this.translateX = newTranslateX
                                this.translateY = newTranslateY

                                // The pan clamps use these sizes until the next pinch.
                                this.scaledWidth = w // save last scale width
                                this.scaledHeight = h // save last scale height
                            }
                            postInvalidate()
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Set zoomPicture to this picture object
     * @param bitmap Bitmap
     */
    var picture: Bitmap?
        get() = bitmap
        set(bitmap) {
        this.bitmap = bitmap

        // Clears the fit and the pan; scale, minScale and the scaled size are recomputed by the
        // next onDraw.
        this.fitted = false

        this.lastX = -1f
        this.lastY = -1f

        this.translateX = 0f
        this.translateY = 0f

        // Schedules the redraw in which onDraw refits the new bitmap.
        invalidate() // 必不可少
        /**
         * invalidate() 方法用于强制让UI组件重绘。 然而当 invalidate() 方法被调用后，Android只会重绘与当前UI组件相关的内容，
         * 而不是整个窗口 ，因此相对而言需要的资源较少。
         */
    }

    /**
     * Stores the caller's RectF by reference, so later changes to that object are seen by the
     * clamps and by rectF.
     */
    fun setRectF(rectF: RectF) {
        this.cropRect = rectF
    }

    companion object {

        private val logger: FileLogger by CropViewHolder.lazyValue

        /* Mode */
        private const val USER_MODE = 1 // 初始模式: 将图片适配到裁剪框
        /**
         * onDraw only tests USER_MODE; the two scale modes choose which pinch limit is checked,
         * and any non-USER mode stops onDraw from refitting.
         */
        private const val SCALE_MAX_MODE = 2 // 放大
        private const val SCALE_MIN_MODE = 3 // 缩小
        private const val MOVE_MODE = 4 // 移动图片

    }
}
