package app.ui.widget;

/**
 * One clickable stretch of a SpannableTextView's text, as ClickableTextMovement lays it out: the
 * first and last line it covers and its first and last character offset (both inclusive). A new
 * range is unset (-1 everywhere) until ClickableTextMovement fills in its start and end.
 */
public final class ClickableRange {
    public int startLine = -1;
    public int endLine = -1;
    public int startOffset = -1;
    public int endOffset = -1;
}
