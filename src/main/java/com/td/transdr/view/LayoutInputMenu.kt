/*
 * Inflates a title/value row and fills both texts once from XML attributes. After that only the
 * value changes, through setValue or the value property, whose getter reads back whatever text is
 * on screen.
 */
package com.td.transdr.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.Ids
import app.resources.Layouts
import app.resources.Styleables

class LayoutInputMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs){

    private val valueView: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(Layouts.layout_input_menu, this, true)
        val title = findViewById<AppCompatTextView>(Ids.actvTitle)!!
        valueView = findViewById(Ids.actvValue)!!
        // The run block sets the value text as a side effect and returns the title string, which
        // becomes title.text. The strings are read before recycle(), so they stay usable after it.
        title.text = context.obtainStyledAttributes(attrs, Styleables.LayoutInputMenu).run {
            val titleText = getString(Styleables.LayoutInputMenu_title)
            val titleValue = getString(Styleables.LayoutInputMenu_value)
            valueView.text = titleValue
            recycle()
            return@run titleText
        }
    }

    fun setValue(message:String?){
        // Null and empty input both clear the value to an empty string.
        if (message.isNullOrEmpty()){
            valueView.text = ""
        }else{
            valueView.text = message
        }
    }

    var value: String
        get() = valueView.text.toString()
        /**
         * The property setter would compile to setValue(String), which clashes on the JVM with the
         * setValue(String?) method above, so it is renamed.
         */
        @JvmName("assignValue") set(message) = setValue(message)
}
