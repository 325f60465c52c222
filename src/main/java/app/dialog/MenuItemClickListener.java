/*
 * Click listener for one menu row that forwards its fixed position to the owning MenuDialogView's
 * callback. The callback is looked up on each click, so later changes to it take effect.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuDialogView owner;
    public final int index;

    public MenuItemClickListener(MenuDialogView menuDialogView, int i) {
        this.owner = menuDialogView;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super Integer, Unit> onMenuClickListener = this.owner.onMenuClickListener;
        if (onMenuClickListener != null) {
            onMenuClickListener.invoke(Integer.valueOf(this.index));
        }
    }
}
