/*
 * Inflates a title-bar layout into this ConstraintLayout and sets up its left icon, center text,
 * right icon and right text from XML attributes, showing each region only when its attribute is
 * present. After construction, setCenterText and setRightIcon change the center and right regions,
 * and setLeftClick and setRightClick attach callbacks to the left and right containers. The init
 * block must inflate before any findViewById lookup, because every child view comes from that
 * layout.
 */
package com.td.transdr.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.resources.DrawableIds
import app.resources.Ids
import app.resources.Layouts
import app.resources.Styleables
import util.ViewUtils

class LayoutActivityTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Public so callers can reach the left container directly; the other regions are private and
     * change only through the setters below.
     */
    val leftLayout: RelativeLayout
    private val rightLayout: RelativeLayout
    private val centerText: AppCompatTextView
    private val rightIcon: AppCompatImageView

    init {
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(Layouts.layout_activity_title, this, true)
        leftLayout = findViewById(Ids.rlLeft)!!
        rightLayout = findViewById(Ids.rlRight)!!
        val leftIcon = findViewById<AppCompatImageView>(Ids.acivLeftIcon)!!
        rightIcon = findViewById(Ids.acivRightIcon)!!
        val rightText = findViewById<AppCompatTextView>(Ids.actvRightText)!!
        centerText = findViewById(Ids.actvCenterText)!!
        with(context.obtainStyledAttributes(attrs, Styleables.LayoutActivityTitle)) {
            val leftDrawable = getDrawable(Styleables.LayoutActivityTitle_leftIcon)
            val centerContent = getString(Styleables.LayoutActivityTitle_centerText)
            val rightDrawable = getDrawable(Styleables.LayoutActivityTitle_rightIcon)
            val rightContent = getString(Styleables.LayoutActivityTitle_rightText)
            // An unset attribute leaves that region with whatever visibility the inflated layout
            // gives it.
            leftDrawable?.let {
                leftLayout.visibility = View.VISIBLE
                leftIcon.background = leftDrawable
            }
            if (!centerContent.isNullOrEmpty()) {
                centerText.text = centerContent
                centerText.visibility = View.VISIBLE
            }
            rightDrawable?.let {
                rightLayout.visibility = View.VISIBLE
                rightIcon.background = rightDrawable
                rightIcon.visibility = View.VISIBLE
            }
            if (!rightContent.isNullOrEmpty()) {
                // The right container is shown if either the right icon or the right text is set,
                // so text alone is enough to reveal it.
                rightLayout.visibility = View.VISIBLE
                rightText.text = rightContent
                rightText.visibility = View.VISIBLE
            }
            // Returns the TypedArray to the framework; it must not be read after this point, so
            // all reads come first.
            recycle()
        }
    }

    /**
     * An empty string hides the center text and ignores centerVip, leaving any earlier vip
     * drawable attached but hidden. Non-empty text is shown, with centerVip choosing whether the
     * ic_vip drawable appears at its end.
     */
    fun setCenterText(centerContent : String, centerVip : Boolean){
        if (centerContent.isEmpty()){
            centerText.text = ""
            centerText.visibility = View.GONE
        }
        if (centerContent.isNotEmpty()){
            centerText.text = centerContent
            centerText.visibility = View.VISIBLE
            if (centerVip){
                val drawable = ResourcesCompat.getDrawable(centerText.context.resources,
                    DrawableIds.ic_vip, null)
                // setCompoundDrawables uses the drawable's bounds as given, so they must be set
                // here: 23.5dp by 18dp, each truncated to whole pixels by toInt().
                drawable?.setBounds(
                    0,
                    0, ViewUtils.dpToPx(context,23.5f).toInt(), ViewUtils.dpToPx(context,18f).toInt())
                centerText.setCompoundDrawables(null, null, drawable, null)
            } else {
                // Clears a vip icon left over from an earlier call when the same view is reused.
                centerText.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * A null icon hides the whole right container, which also hides any right text set from XML.
     */
    fun setRightIcon(icon:Drawable?){
        if (icon != null){
            rightLayout.visibility = View.VISIBLE
            rightIcon.background = icon
            rightIcon.visibility = View.VISIBLE
        }else{
            rightLayout.visibility = View.GONE
            rightIcon.visibility = View.GONE
        }
    }

    /**
     * The listener sits on the whole left container, so a tap anywhere in it fires the callback,
     * not only a tap on the icon.
     */
    fun setLeftClick(callback: () -> Unit){
        leftLayout.setOnClickListener { callback() }
    }

    fun setRightClick(callback: () -> Unit){
        rightLayout.setOnClickListener { callback() }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
