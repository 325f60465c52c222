/*
 * Handles taps on photos in the friend-profile and lifestyle screens, mostly by starting
 * PhotoViewerActivity. The kind picks the screen and the meaning of three untyped slots. Kinds 0,
 * 2, 3 and the default build a PhotoEntity list from an adapter's paths, wrap the tapped item as
 * the current photo, and put both into an Intent with the related user or lifestyle. Kinds 1 and 5
 * send a one-photo list, and kind 4 only loads an image into a view. Each slot is cast to the type
 * its kind expects, so a mismatch fails with ClassCastException at click time.
 */
package com.td.transdr.ui.friend;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;


import app.lifestyle.detail.AvatarListAdapter;
import app.lifestyle.detail.LifestyleGridAdapter;
import app.friend.LifestyleAdapter;
import app.friend.LifestyleFragment;

import com.td.transdr.model.bin.Attachment;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;
import com.td.transdr.ui.user.blog.LifestyleListActivity;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * What each slot holds depends on kind. payload is usually the tapped attachment or path, but
     * it is the detail activity for kind 4. owner is an adapter, fragment, activity or image view,
     * and context is an activity, fragment, lifestyle or path.
     */
    public final Object payload;
    public final Object owner;
    public final Object context;

    /**
     * The arguments map in order: first to payload, second to owner, third to context. The kind
     * comes last here, unlike the other classes in this package.
     */
    public PhotoClickListener(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.payload = first;
        this.owner = second;
        this.context = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payloadValue = this.payload;
        Object ownerValue = this.owner;
        Object contextValue = this.context;
        switch (this.kind) {
            case 0:
                Attachment attachment = (Attachment) payloadValue;
                FriendPhotoAdapter friendPhotoAdapter = (FriendPhotoAdapter) ownerValue;
                FriendProfileActivity friendProfileActivity = (FriendProfileActivity) contextValue;
                // These checks throw NullPointerException naming the captured value if any slot is
                // null, before any list or intent is built.
                Intrinsics.checkNotNullParameter(attachment, "$attachment");
                Intrinsics.checkNotNullParameter(friendPhotoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(friendProfileActivity, "this$1");
                // The current photo uses the attachment's raw file path, which is not replaced
                // with an empty string when null, unlike the list entries built below.
                PhotoViewerActivity.PhotoEntity photoEntity = new PhotoViewerActivity.PhotoEntity(attachment.getFilePath());
                ArrayList<PhotoViewerActivity.PhotoEntity> attachmentPhotos = new ArrayList<>();
                int i = 0;
                // The counter i only guards against int overflow. It stays non-negative for up to
                // Integer.MAX_VALUE elements and is not otherwise used in the list.
                for (Attachment associatedAttachment : friendPhotoAdapter.getAttachments()) {
                    int i2 = i + 1;
                    if (i >= 0) {
                        String filePath = associatedAttachment.getFilePath();
                        // Worked example: attachments with paths "a", null and "c" give a list of
                        // three entries with paths "a", "" and "c", in adapter order.
                        if (filePath == null) {
                            filePath = "";
                        }
                        attachmentPhotos.add(new PhotoViewerActivity.PhotoEntity(filePath));
                        i = i2;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                Intent profileIntent = new Intent(friendProfileActivity, PhotoViewerActivity.class);
                // The extra keys "mPhotoList", "mCurPhoto" and "mUser" are plain strings, so any
                // reader of this intent must use the same spelling.
                profileIntent.putParcelableArrayListExtra("mPhotoList", attachmentPhotos);
                profileIntent.putExtra("mCurPhoto", photoEntity);
                profileIntent.putExtra("mUser", friendProfileActivity.user);
                friendProfileActivity.startActivity(profileIntent);
                return;
            case 1:
                // Kind 1 skips the null checks and sends only the tapped photo, together with the
                // lifestyle from the third slot.
                String fragmentPhotoPath = (String) payloadValue;
                LifestyleFragment lifestyleFragment = (LifestyleFragment) ownerValue;
                LifeStyle lifeStyle = (LifeStyle) contextValue;
                ArrayList<PhotoViewerActivity.PhotoEntity> fragmentPhotos = new ArrayList<>();
                PhotoViewerActivity.PhotoEntity photoEntity2 = new PhotoViewerActivity.PhotoEntity(fragmentPhotoPath);
                fragmentPhotos.add(photoEntity2);
                FragmentActivity activity = lifestyleFragment.getActivity();
                // The intent is built with the fragment's host activity as its context but started
                // through the fragment itself.
                Intent fragmentIntent = new Intent(activity, PhotoViewerActivity.class);
                fragmentIntent.putParcelableArrayListExtra("mPhotoList", fragmentPhotos);
                fragmentIntent.putExtra("mCurPhoto", photoEntity2);
                fragmentIntent.putExtra("mLifestyle", lifeStyle);
                lifestyleFragment.startActivity(fragmentIntent);
                return;
            case 2:
                String adapterPhotoPath = (String) payloadValue;
                LifestyleAdapter lifestyleAdapter = (LifestyleAdapter) ownerValue;
                LifestyleFragment lifestyleFragment2 = (LifestyleFragment) contextValue;
                Intrinsics.checkNotNullParameter(adapterPhotoPath, "$photoPath");
                Intrinsics.checkNotNullParameter(lifestyleAdapter, "this$0");
                Intrinsics.checkNotNullParameter(lifestyleFragment2, "this$1");
                PhotoViewerActivity.PhotoEntity photoEntity3 = new PhotoViewerActivity.PhotoEntity(adapterPhotoPath);
                ArrayList<PhotoViewerActivity.PhotoEntity> adapterPhotos = new ArrayList<>();
                int i3 = 0;
                // Every avatar path of the adapter becomes a list entry in adapter order. The
                // tapped path is sent separately as the current photo.
                for (String avatarPath : lifestyleAdapter.getAvatars()) {
                    int i4 = i3 + 1;
                    if (i3 >= 0) {
                        adapterPhotos.add(new PhotoViewerActivity.PhotoEntity(avatarPath));
                        i3 = i4;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                FragmentActivity activity2 = lifestyleFragment2.getActivity();
                Intent adapterIntent = new Intent(activity2, PhotoViewerActivity.class);
                adapterIntent.putParcelableArrayListExtra("mPhotoList", adapterPhotos);
                adapterIntent.putExtra("mCurPhoto", photoEntity3);
                // In this branch the lifestyle comes from the adapter rather than from the
                // fragment.
                adapterIntent.putExtra("mLifestyle", lifestyleAdapter.getLifestyle());
                lifestyleFragment2.startActivity(adapterIntent);
                return;
            case 3:
                String detailPhotoPath = (String) payloadValue;
                AvatarListAdapter avatarListAdapter = (AvatarListAdapter) ownerValue;
                LifestyleDetailActivity lifestyleDetailActivity = (LifestyleDetailActivity) contextValue;
                Intrinsics.checkNotNullParameter(detailPhotoPath, "$photoPath");
                Intrinsics.checkNotNullParameter(avatarListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(lifestyleDetailActivity, "this$1");
                PhotoViewerActivity.PhotoEntity photoEntity4 = new PhotoViewerActivity.PhotoEntity(detailPhotoPath);
                ArrayList<PhotoViewerActivity.PhotoEntity> detailPhotos = new ArrayList<>();
                int i5 = 0;
                // This builds the same full list from the avatar adapter's items, and the attached
                // lifestyle is the detail activity's lifeStyle field.
                for (String itemPath : avatarListAdapter.getItems()) {
                    int i6 = i5 + 1;
                    if (i5 >= 0) {
                        detailPhotos.add(new PhotoViewerActivity.PhotoEntity(itemPath));
                        i5 = i6;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                Intent detailIntent = new Intent(lifestyleDetailActivity, PhotoViewerActivity.class);
                detailIntent.putParcelableArrayListExtra("mPhotoList", detailPhotos);
                detailIntent.putExtra("mCurPhoto", photoEntity4);
                detailIntent.putExtra("mLifestyle", lifestyleDetailActivity.lifeStyle);
                lifestyleDetailActivity.startActivity(detailIntent);
                return;
            case 4:
                // Kind 4 opens no viewer. It asks the detail activity to load the path into the
                // given image view, with the activity in the first slot instead of a path.
                LifestyleDetailActivity lifestyleDetailActivity2 = (LifestyleDetailActivity) payloadValue;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ownerValue;
                String imagePath = (String) contextValue;
                lifestyleDetailActivity2.loadImage(appCompatImageView, imagePath);
                return;
            case 5:
                String listPhotoPath = (String) payloadValue;
                // Kind 5 mirrors kind 1, except that the owner slot is a LifestyleListActivity,
                // which serves directly as the intent's context and starts it.
                Context listContext = (LifestyleListActivity) ownerValue;
                LifeStyle lifeStyle2 = (LifeStyle) contextValue;
                PhotoViewerActivity.PhotoEntity photoEntity5 = new PhotoViewerActivity.PhotoEntity(listPhotoPath);
                ArrayList<PhotoViewerActivity.PhotoEntity> listPhotos = new ArrayList<>();
                listPhotos.add(photoEntity5);
                Intent listIntent = new Intent(listContext, PhotoViewerActivity.class);
                listIntent.putParcelableArrayListExtra("mPhotoList", listPhotos);
                listIntent.putExtra("mCurPhoto", photoEntity5);
                listIntent.putExtra("mLifestyle", lifeStyle2);
                listContext.startActivity(listIntent);
                return;
            // The default branch covers kind 6 and any other value not listed. It lists the grid
            // adapter's images and attaches the adapter's style as "mLifestyle".
            default:
                String gridPhotoPath = (String) payloadValue;
                LifestyleGridAdapter lifestyleGridAdapter = (LifestyleGridAdapter) ownerValue;
                LifestyleListActivity lifestyleListActivity = (LifestyleListActivity) contextValue;
                Intrinsics.checkNotNullParameter(gridPhotoPath, "$photoPath");
                Intrinsics.checkNotNullParameter(lifestyleGridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(lifestyleListActivity, "this$1");
                PhotoViewerActivity.PhotoEntity photoEntity6 = new PhotoViewerActivity.PhotoEntity(gridPhotoPath);
                ArrayList<PhotoViewerActivity.PhotoEntity> gridPhotos = new ArrayList<>();
                int i8 = 0;
                for (String gridItemPath : lifestyleGridAdapter.getImages()) {
                    int i9 = i8 + 1;
                    if (i8 >= 0) {
                        gridPhotos.add(new PhotoViewerActivity.PhotoEntity(gridItemPath));
                        i8 = i9;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                Intent gridIntent = new Intent(lifestyleListActivity, PhotoViewerActivity.class);
                gridIntent.putParcelableArrayListExtra("mPhotoList", gridPhotos);
                gridIntent.putExtra("mCurPhoto", photoEntity6);
                gridIntent.putExtra("mLifestyle", lifestyleGridAdapter.getStyle());
                lifestyleListActivity.startActivity(gridIntent);
                return;
        }
    }
}
