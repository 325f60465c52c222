/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row of the IM screens; convertView is the row's view. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public final View convertView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public <T extends View> T getView(int id) {
        return convertView.findViewById(id);
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }
}
