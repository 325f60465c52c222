/*
 * Restyles the platform NumberPicker. The addView override styles each EditText child as it is
 * attached, which covers the input field NumberPicker adds in its own constructor. Because that
 * call happens before this class's init block runs, setNumberPickerView relies only on the child's
 * context and resource ids, not on fields of this class. The init block then sets the divider,
 * through public API on newer releases and through reflection on private fields otherwise, and
 * stops descendants from taking focus.
 */
package com.td.transdr.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DimenIds

/**
 * 1. adjust divider color
 * 2. modify picked item text color and text size
 * 3. disable focus of descendants
 */
class MyNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : NumberPicker(context, attrs) {

    private fun setNumberPickerView(v: View?){
        if (v is EditText){
            v.setTextColor(ContextCompat.getColor(v.context, ColorIds.picker_text))
            // 14 is taken in scaled pixels, so it follows the user's font-size setting.
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        setNumberPickerView(child)
    }

    init {
        // On API 29 and above only the divider height is changed; the divider color is replaced
        // only on the reflection path.
        if (Build.VERSION.SDK_INT >= 29) {
            selectionDividerHeight = resources.getDimensionPixelSize(DimenIds.dialog_list_divider_height)
        } else {
            // Fields are matched by name, so a platform build without one of these names simply
            // leaves that property unchanged.
            val pickerFields = NumberPicker::class.java.declaredFields
            for (pf in pickerFields) {
                when (pf.name) {
                    "mSelectionDivider" -> {
                        pf.isAccessible = true
                        pf.set(this, ColorDrawable(ContextCompat.getColor(context, ColorIds.list_item_underline)))
                    }
                    "mSelectionDividerHeight" -> {
                        pf.isAccessible = true
                        pf.set(this, resources.getDimensionPixelSize(DimenIds.dialog_list_divider_height))
                    }
                }
            }
        }
        // Stops the inner EditText from taking focus, so values change through the picker rather
        // than by typing.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
