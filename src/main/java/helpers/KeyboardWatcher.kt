package helpers

import android.app.Activity
import android.view.View
import com.td.transdr.common.LayoutChangeListener

/**
 * Watches the visible height of an activity's content for the soft keyboard. Each global layout
 * goes to LayoutChangeListener kind 0, which keeps [lastHeight] and calls [callback] with (true,
 * keyboard height) when the keyboard opens and (false, 0) when it closes. The screens pass an
 * ActivityCallback that resizes their root view.
 */
class KeyboardWatcher(activity: Activity, val callback: ((Boolean, Int) -> Any?)?) {
    /** android.R.id.content of the activity; its visible frame is what is measured. */
    val contentView: View? = activity.findViewById(android.R.id.content)

    /** The last visible height seen; 0 until the first layout records it. */
    var lastHeight = 0

    init {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutChangeListener(this, 0))
    }
}
