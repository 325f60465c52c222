/*
 * A clickable span that covers one range of a SpannableTextView's text. A click passes the range
 * index, along with the view's clickableParts entry at that index, to the view's link listener.
 * When the text is drawn, the span colors it with the view's touch or normal color and removes the
 * underline.
 */
package app.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.view.SpannableTextView;

import logging.FileLogger;

public final class LinkSpan extends ClickableSpan {
    /**
     * Fixed when ClickableTextMovement builds the spans, and true only for the range currently
     * pressed.
     */
    public final boolean highlighted;
    public final int rangeIndex;
    public final SpannableTextView textView;

    public LinkSpan(SpannableTextView textView, int rangeIndex, boolean highlighted) {
        this.textView = textView;
        this.rangeIndex = rangeIndex;
        this.highlighted = highlighted;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SpannableTextView spannableTextView = this.textView;
        // With no listener set, a click is ignored and nothing is logged.
        if (spannableTextView.linkClickListener != null) {
            FileLogger.debug(LoggerHolder.getLogger(), "MyClickableSpan onClick, rangeIndex = " + this.rangeIndex);
            kotlin.jvm.functions.Function2 listener = spannableTextView.linkClickListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLinkClickCallBack");
                throw null;
            }
            // rangeIndex is used directly as a position in clickableParts, so that list needs one
            // entry for each range.
            listener.invoke(this.rangeIndex, spannableTextView.clickableParts.get(this.rangeIndex));
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setColor(this.highlighted ? this.textView.touchColor : this.textView.normalColor);
        // The underline that ClickableSpan draws by default is turned off after the base styling
        // is applied.
        ds.setUnderlineText(false);
    }
}
