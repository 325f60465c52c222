package util

import android.content.Context
import android.util.TypedValue
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * The app's one dp-to-pixel converter and EditText text watcher. The screens, dialogs and views
 * call these instead of converting or watching by hand.
 */
object ViewUtils {

    /** Converts [dp] to pixels with the display density of [context]; the result is not rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /** Calls [onText] with the whole text of [editText] after every change. */
    @JvmStatic
    fun observeText(editText: EditText, onText: (String) -> Any?) {
        editText.doAfterTextChanged { onText(it?.toString() ?: "") }
    }
}
