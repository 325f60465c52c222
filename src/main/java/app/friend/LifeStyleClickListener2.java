/*
 * Click listener for an image in a lifestyle list row. On each click it asks the
 * LifeStyleListAdapter to load the item's photo into that image view with the held label. Both
 * kind values reach the same loadPhoto call, so kind does not change the behaviour.
 */
package app.friend;

import com.td.transdr.ui.main.LifeStyleListAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.td.transdr.model.bin.LifeStyle;

public final class LifeStyleClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as a generic adapter but cast to LifeStyleListAdapter on click. The constructor
     * accepts only that type, so the cast holds.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final LifeStyle lifeStyle;
    public final AppCompatImageView imageView;
    public final String label;

    public LifeStyleClickListener2(LifeStyleListAdapter lifeStyleListAdapter, LifeStyle lifeStyle, AppCompatImageView appCompatImageView, String str, int kind) {
        this.kind = kind;
        this.adapter = lifeStyleListAdapter;
        this.lifeStyle = lifeStyle;
        this.imageView = appCompatImageView;
        this.label = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LifeStyle lifeStyle = this.lifeStyle;
        AppCompatImageView appCompatImageView = this.imageView;
        String str = this.label;
        switch (this.kind) {
            case 0:
                ((LifeStyleListAdapter) this.adapter).loadPhoto(lifeStyle, appCompatImageView, str);
                return;
            default:
                ((LifeStyleListAdapter) this.adapter).loadPhoto(lifeStyle, appCompatImageView, str);
                return;
        }
    }
}
