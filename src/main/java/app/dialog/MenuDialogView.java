/*
 * Compound view that lists menu entries in a vertical RecyclerView and reports the tapped position
 * through a single Integer callback. setMenuList builds the adapter, the layout manager and the
 * decoration. MenuItemClickListener reads onMenuClickListener at click time, so the callback can
 * be set before or after the list.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.ui.friend.FriendMultiAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import list.MenuListDecoration;
import app.resources.Ids;
import app.resources.Layouts;

public final class MenuDialogView extends LinearLayoutCompat {
    /**
     * Null until set; while it is null, taps do nothing.
     */
    public Function1<? super Integer, Unit> onMenuClickListener;
    public final RecyclerView recyclerView;

    public MenuDialogView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_menu, this, true);
        View findViewById = findViewById(Ids.rvList);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
    }

    public final void setMenuList(List<String> list) {
        FriendMultiAdapter friendMultiAdapter = new FriendMultiAdapter(this, list);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(friendMultiAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        Context context = recyclerView.getContext();
        // addItemDecoration adds to the existing decorations, so calling setMenuList again stacks
        // a further decoration.
        recyclerView.addItemDecoration(new MenuListDecoration(this, context));
    }

    public final void setOnMenuClickListener(Function1<? super Integer, Unit> function1) {
        this.onMenuClickListener = function1;
    }
}
