/*
 * Makes chosen stretches of a SpannableTextView clickable and highlights the one under the finger.
 * Character offsets arrive as start/end pairs. On the first touch they are matched to layout lines
 * to form ClickableRange entries, because line data exists only once the widget is laid out. A
 * press finds the range under the touch point and redraws the text with that range highlighted. A
 * release clears the highlight and lets LinkMovementMethod fire the LinkSpan click only when the
 * finger lifts inside the widget and over the same range it pressed.
 */
package app.ui.widget;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.view.SpannableTextView;

import java.util.ArrayList;

import logging.FileLogger;

public final class ClickableTextMovement extends LinkMovementMethod {
    /**
     * Flat offsets read in pairs: an even position starts a range, and the following odd position
     * ends it, with the end offset inclusive.
     */
    public final Integer[] boundaries;
    /**
     * Null until the first touch that carries a spannable; buildSpannedText and findRangeIndex
     * throw if called before then.
     */
    public ArrayList<ClickableRange> clickableRanges;
    public final String text;
    public final SpannableTextView textView;
    public int touchLine;
    /**
     * Stays -1 until a press lands inside a range; each press overwrites it, and the release reads
     * it to confirm the click.
     */
    public int touchRangeIndex;
    public int touchWordIndex;

    public ClickableTextMovement(SpannableTextView textView, String text, Integer[] boundaries) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.textView = textView;
        this.text = text;
        this.boundaries = boundaries;
        this.touchRangeIndex = -1;
    }

    /**
     * Builds a fresh SpannableString from the plain text each time and attaches one LinkSpan per
     * range, so old highlight spans are never left behind. The span whose index equals
     * highlightIndex is marked highlighted; a negative value or an index with no range highlights
     * none.
     */
    public final SpannableString buildSpannedText(int highlightIndex) {
        SpannableString spannableString = new SpannableString(this.text);
        ArrayList<ClickableRange> ranges = this.clickableRanges;
        if (ranges == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickableLayoutRangeList");
            throw null;
        }
        int index = 0;
        for (Object item : ranges) {
            int next = index + 1;
            ClickableRange clickableRange = (ClickableRange) item;
            if (highlightIndex >= 0) {
                if (index == highlightIndex) {
                    // The end offset is inclusive, hence +1 for the span's exclusive end; 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan(new LinkSpan(this.textView, index, true), clickableRange.startOffset, clickableRange.endOffset + 1, 33);
                } else {
                    spannableString.setSpan(new LinkSpan(this.textView, index, false), clickableRange.startOffset, clickableRange.endOffset + 1, 33);
                }
            } else {
                spannableString.setSpan(new LinkSpan(this.textView, index, false), clickableRange.startOffset, clickableRange.endOffset + 1, 33);
            }
            index = next;
        }
        return spannableString;
    }

    /**
     * Returns the index of the first range whose line span contains line and whose inclusive
     * offsets contain offset, or -1 if none does. Offsets are positions in the whole text, not
     * within the line.
     */
    public final int findRangeIndex(int line, int offset) {
        ArrayList<ClickableRange> ranges = this.clickableRanges;
        if (ranges == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickableLayoutRangeList");
            throw null;
        }
        int index = 0;
        for (Object item : ranges) {
            int next = index + 1;
            ClickableRange clickableRange = (ClickableRange) item;
            if (line < clickableRange.startLine || line > clickableRange.endLine || offset < clickableRange.startOffset || offset > clickableRange.endOffset) {
                index = next;
            } else {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(event, "event");
        if (spannable == null) {
            return super.onTouchEvent(widget, spannable, event);
        }
        // Ranges are built only once, so later changes to the layout or width do not remap them.
        if (this.clickableRanges == null) {
            // Map the start/end offset pairs in boundaries to the lines they fall on.
            ArrayList ranges = new ArrayList();
            int lineCount = widget.getLineCount();
            if (1 <= lineCount) {
                int rangeIndex = 0;
                int line = 1;
                int nextBoundary = 0;
                while (true) {
                    int lineIndex = line - 1;
                    // getLineEnd is the offset just past the line's last character, so a boundary
                    // equal to it belongs to a later line.
                    int lineEnd = widget.getLayout().getLineEnd(lineIndex);
                    // Scanning continues while some pair is still unfinished, or while the last
                    // range has been started but its endLine is still negative.
                    if (rangeIndex < this.boundaries.length / 2 || (ranges.size() == rangeIndex + 1 && ((ClickableRange) ranges.get(rangeIndex)).endLine < 0)) {
                        Integer[] numArr = this.boundaries;
                        int length = numArr.length;
                        for (int boundaryIndex = nextBoundary; boundaryIndex < length; boundaryIndex++) {
                            // Saves where to resume, so the next line continues from this boundary
                            // instead of from the start.
                            if (numArr[boundaryIndex].intValue() >= lineEnd) {
                                nextBoundary = boundaryIndex;
                                break;
                            }
                            if (ranges.size() < rangeIndex + 1) {
                                ranges.add(new ClickableRange());
                            }
                            ClickableRange clickableRange = (ClickableRange) ranges.get(rangeIndex);
                            // An even position opens the current range; an odd position closes it
                            // and moves on to the next range.
                            if (boundaryIndex % 2 == 0) {
                                clickableRange.startLine = lineIndex;
                                clickableRange.startOffset = numArr[boundaryIndex].intValue();
                            } else {
                                clickableRange.endLine = lineIndex;
                                clickableRange.endOffset = numArr[boundaryIndex].intValue();
                                rangeIndex++;
                            }
                        }
                    }
                    if (line == lineCount) {
                        break;
                    }
                    line++;
                }
            }
            this.clickableRanges = ranges;
        }
        // MotionEvent action 0 is a press, 1 is a release, and 3 is a cancel; other actions, such
        // as moves, go straight to the base class.
        int action = event.getAction();
        if (action != 0) {
            if (action == 1) {
                this.touchLine = widget.getLayout().getLineForVertical((int) event.getY());
                int offsetForHorizontal = widget.getLayout().getOffsetForHorizontal(this.touchLine, event.getX());
                this.touchWordIndex = offsetForHorizontal;
                // The highlight is cleared on every release, before any decision about whether the
                // click counts.
                widget.setText(buildSpannedText(-1));
                // Returning true without calling the base class consumes the release, so no
                // LinkSpan click fires when the finger lifts outside the widget.
                if (event.getX() < 0.0f || event.getX() > ((float) widget.getWidth()) || event.getY() < 0.0f || event.getY() > ((float) widget.getHeight())) {
                    return true;
                }
                int pressedRangeIndex = this.touchRangeIndex;
                if (pressedRangeIndex < 0) {
                    return true;
                }
                // A release over a different range, or over no range, is also swallowed, so
                // dragging from one link to another clicks neither.
                if (pressedRangeIndex != findRangeIndex(this.touchLine, offsetForHorizontal)) {
                    return true;
                }
            } else if (action == 3) {
                // A cancelled gesture only clears the highlight.
                widget.setText(buildSpannedText(-1));
            }
        } else {
            this.touchLine = widget.getLayout().getLineForVertical((int) event.getY());
            int offsetForHorizontal = widget.getLayout().getOffsetForHorizontal(this.touchLine, event.getX());
            this.touchWordIndex = offsetForHorizontal;
            this.touchRangeIndex = findRangeIndex(this.touchLine, offsetForHorizontal);
            FileLogger.debug(LoggerHolder.getLogger(), "[touchLine, touchWordIndex, touchRangeIndex] = [" + this.touchLine + ", " + this.touchWordIndex + ", " + this.touchRangeIndex + "]");
            int pressedRangeIndex = this.touchRangeIndex;
            if (pressedRangeIndex >= 0) {
                // Redraws with a highlight only when the press hit a range; a press elsewhere
                // leaves the text unchanged.
                widget.setText(buildSpannedText(pressedRangeIndex));
            }
        }
        // On an accepted release, LinkMovementMethod calls onClick of the ClickableSpan under the
        // touch.
        return super.onTouchEvent(widget, spannable, event);
    }
}
