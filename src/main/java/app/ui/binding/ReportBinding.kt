package app.ui.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import android.view.View
import androidx.viewbinding.ViewBinding
import com.td.transdr.ui.friend.ReportActivity
import com.td.transdr.ui.friend.ReportLayoutBinder
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the report screen (activity_report): the title bar, the reason text with its
 * character count and length hint, and the send button. The screen's pieces also read them as
 * charCount, tipText and submitButton.
 */
class ReportBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val acetContent: AppCompatEditText,
    @JvmField val actvErrorMsg: AppCompatTextView,
    @JvmField val actvSend: AppCompatTextView,
    @JvmField val actvTextCount: AppCompatTextView,
    @JvmField val laiTitle: LayoutActivityTitle
) : ViewBinding {

    @JvmField
    val charCount: AppCompatTextView = actvTextCount
    @JvmField
    val tipText: AppCompatTextView = actvErrorMsg
    @JvmField
    val submitButton: AppCompatTextView = actvSend
    @JvmField
    val rootLayout: LinearLayoutCompat = rootView

    override fun getRoot(): View = rootView

    companion object {
        /** ReportLayoutBinder key 1 inflates activity_report and looks the views up. */
        @JvmStatic
        fun inflate(activity: ReportActivity): ReportBinding = ReportLayoutBinder(activity, 1).invoke() as ReportBinding
    }
}
