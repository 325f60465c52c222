/*
 * getItemOffsets reserves space under each row and onDraw paints into that space; both ask isLast,
 * so a row that gets no gap also gets no line.
 */
package list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.MenuDialogView;
import app.resources.ColorIds;
import app.resources.DimenIds;

/**
 * Divider between the rows of a MenuDialogView list: a line of dialog_list_divider_height in the
 * divider colour under every row but the last.
 */
public final class MenuListDecoration extends RecyclerView.ItemDecoration {
    public final MenuDialogView menuDialogView;
    public final Paint paint = new Paint();
    public final int dividerHeight;

    public MenuListDecoration(MenuDialogView menuDialogView, Context context) {
        this.menuDialogView = menuDialogView;
        this.paint.setColor(ContextCompat.getColor(context, ColorIds.divider));
        this.dividerHeight = context.getResources().getDimensionPixelSize(DimenIds.dialog_list_divider_height);
    }

    /**
     * With no adapter, every row counts as last, so nothing is reserved or drawn; otherwise only
     * position itemCount - 1 is last, e.g. with 4 items rows 0 to 2 get a divider and row 3 none.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set: dividerHeight pixels for every row but the last, 0 for
        // the last.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // The rectangle starts at the child's bottom edge, the top of the gap reserved
                // below it.
                int top = child.getBottom();
                canvas.drawRect(left, top, right, top + dividerHeight, paint);
            }
        }
    }
}
