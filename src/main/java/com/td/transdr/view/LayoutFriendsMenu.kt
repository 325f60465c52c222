/*
 * Inflates a friends-menu row and fills its icon background and title from XML attributes, each
 * only when set. The new-message image is exposed as a field so callers can change it directly
 * after construction.
 */
package com.td.transdr.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.Ids
import app.resources.Layouts
import app.resources.Styleables

class LayoutFriendsMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    @JvmField val newMsgIcon: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(Layouts.layout_friends_menu, this, true)
        val menuIcon = findViewById<AppCompatImageView>(Ids.acivIcon)!!
        newMsgIcon = findViewById(Ids.acivNewMsg)!!
        val title = findViewById<AppCompatTextView>(Ids.actvTitle)!!
        with(context.obtainStyledAttributes(attrs, Styleables.LayoutFriendsMenu)) {
            val icon = getDrawable(Styleables.LayoutFriendsMenu_icon)
            val titleStr = getString(Styleables.LayoutFriendsMenu_title)
            // A missing icon or an empty title leaves the inflated layout's own icon and text in
            // place.
            icon?.let {
                menuIcon.background = icon
            }
            if (!titleStr.isNullOrEmpty()) {
                title.text = titleStr
            }
            recycle()
        }
    }

}
