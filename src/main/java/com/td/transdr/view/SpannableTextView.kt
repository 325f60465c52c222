/*
 * A text view that turns parts of its text into links from a flat array of index pairs, each pair
 * being an inclusive start and end. setClickableText checks each pair, records the matching
 * substring in clickableParts and spans it with a LinkSpan that carries the part's position in
 * that list. It then installs ClickableTextMovement with the raw indices. normalColor and
 * touchColor are read once from attributes, and linkClickListener is stored by
 * setOnLinkClickListener.
 */
package com.td.transdr.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.Styleables
import app.ui.widget.ClickableTextMovement
import app.ui.widget.LinkSpan
import app.ui.widget.LoggerHolder

class SpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    /**
     * Both colors default to black when the attribute is absent.
     */
    @JvmField val normalColor: Int
    @JvmField val touchColor: Int

    /**
     * The LinkSpan for each part gets its index in this list. The list is not cleared between
     * calls, so a second call appends, and its indices continue from the earlier size.
     */
    @JvmField val clickableParts = arrayListOf<String>()
    @JvmField var linkClickListener: ((Int, String) -> Unit)? = null

    var hasError = false
    var sourceText = ""

    init {
        with(context.obtainStyledAttributes(attrs, Styleables.SpannableTextView)) {
            normalColor = getColor(Styleables.SpannableTextView_normalColor, Color.BLACK)
            touchColor = getColor(Styleables.SpannableTextView_touchColor, Color.BLACK)
            recycle()
        }
    }

    /**
     * text.length > 0
     * wordIndices.size % 2 == 0
     * 0<=wordIndices.min() <= wordIndices.max() <= text.length - 1
     */
    fun setClickableText(text: String, wordIndices: Array<Int>) {
        // Empty text returns before sourceText, the spans or the movement method change.
        if (text.isEmpty()) {
            LoggerHolder.getLogger().error("text is empty", true)
            return
        } else {
            sourceText = text
        }
        LoggerHolder.getLogger().logLength("text length is ", sourceText.length)

        // Example: "Read terms and policy" with [5, 9, 15, 20] yields "terms" (5..9) and "policy"
        // (15..20).
        if (wordIndices.size % 2 == 0) {
            val spannableString = SpannableString(sourceText)
            // -1 means the next index opens a pair; any other value is the pending start waiting
            // for its end.
            var start = -1
            for (index in wordIndices) {
                if (index < 0 || index > sourceText.length - 1) {
                    LoggerHolder.getLogger()
                        .error(
                            "Clickable index out of range, wordIndex = $index, text length = ${sourceText.length}",
                            true
                        )
                    hasError = true
                    break
                }
                if (start < 0) {
                    start = index
                } else {
                    // The end must be strictly greater than the start, so a one-character pair
                    // like [3, 3] is rejected.
                    if (index > start) {
                        // Adds 1 because the end index is inclusive, while substring and setSpan
                        // take an exclusive end.
                        val clickablePart = sourceText.substring(start, index + 1)
                        clickableParts.add(clickablePart)
                        spannableString.setSpan(
                            LinkSpan(this,clickableParts.size - 1,false),
                            start,
                            index + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        start = -1
                    } else {
                        LoggerHolder.getLogger()
                            .error(
                                "Clickable index array error: [start, end] = " +
                                        "[$start, $index]",
                                true
                            )
                        hasError = true
                        // Parts already added before the failure stay in clickableParts, but the
                        // spanned text is not applied.
                        break
                    }
                }
            }
            if (!hasError) {
                this.text = spannableString
            }
        } else {
            LoggerHolder.getLogger()
                .error("Invalid clickable range array, array len = ${wordIndices.size}",true)
            hasError = true
        }
        // Installed even when validation failed, with the original index array.
        movementMethod = ClickableTextMovement(this, sourceText,wordIndices)
        // Hides the selection background that would otherwise flash over a tapped link.
        highlightColor = Color.TRANSPARENT
    }

    fun setOnLinkClickListener(callBack: (Int, String) -> Unit) {
        this.linkClickListener = callBack
    }
}
