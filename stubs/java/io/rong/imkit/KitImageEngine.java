/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the images the IM screens show (portraits, image messages) into views.
 */
public interface KitImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadConversationPortrait(Context context, String url, ImageView imageView);
}
