/*
 * A no-argument Kotlin function for PhotoViewerActivity whose behaviour is picked by key. Key 1
 * inflates the photo viewer layout and builds its view binding, looking up each required child in
 * turn and failing with the missing view's resource name. Key 0 and any other key run runAction
 * and return Unit. Within runAction, key 0 goes back, and any other key loads the report, unblock
 * and block labels and launches a menu coroutine on the main dispatcher, chosen by whether the
 * activity has a user or a lifeStyle set.
 */
package com.td.transdr.ui.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewpager2.widget.ViewPager2;

import binding.PhotoViewerBinding;

import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;

public final class PhotoViewerActions extends Lambda implements Function0 {

    // selects which action this instance performs
    public final int key;
    public final PhotoViewerActivity activity;

    public PhotoViewerActions(PhotoViewerActivity activity, int key) {
        super(0);
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (key) {
            case 0: {
                runAction();
                return Unit.INSTANCE;
            }
            case 1: {
                // Inflated with a null parent and not attached, so the caller must attach the
                // root; it is cast to LinearLayoutCompat when the binding is built, so the
                // layout's root must be of that type.
                View view = this.activity.getLayoutInflater().inflate(Layouts.activity_photo_viewer, null, false);
                // id is reassigned before each lookup so that whichever throw is reached names the
                // view that was not found; for example, if laiTitle exists but rgIndex does not,
                // the message carries the resource name of Ids.rgIndex.
                int id = Ids.laiTitle;

                LayoutActivityTitle laiTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(view, id);
                if (laiTitle != null) {
                    id = Ids.rgIndex;
                    RadioGroup rgIndex = (RadioGroup) ViewBindings.findChildViewById(view, id);
                    if (rgIndex != null) {
                        id = Ids.rlContainer;
                        RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (rlContainer != null) {
                            id = Ids.vpPhoto;
                            ViewPager2 vpPhoto = (ViewPager2) ViewBindings.findChildViewById(view, id);
                            if (vpPhoto != null) {
                                // All four children were found, so the binding receives the root
                                // together with the title, radio group, container and pager.
                                return new PhotoViewerBinding((LinearLayoutCompat) view, laiTitle, rgIndex, rlContainer, vpPhoto);
                            }

                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Any key other than 0 and 1 ends up in runAction's non-zero branch, the menu action.
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

    public final void runAction() {
        PhotoViewerActivity activity = this.activity;
        switch (key) {
            case 0:
                activity.onBackClick();
                return;
            default:
                String report;
                LifecycleCoroutineScope scope;
                // user takes precedence: lifeStyle is checked only when user is null, and if both
                // are null nothing is launched.
                if (activity.user != null) {
                    // The three labels are resolved here and handed to the coroutine as plain
                    // strings.
                    report = activity.getString(Strings.report);
                    Intrinsics.checkNotNullExpressionValue(report, "getString(R.string.report)");
                    String unblock = activity.getString(Strings.unblock);
                    Intrinsics.checkNotNullExpressionValue(unblock, "getString(R.string.unblock)");
                    String block = activity.getString(Strings.block);
                    Intrinsics.checkNotNullExpressionValue(block, "getString(R.string.block)");
                    scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    // Launched in the lifecycle scope, so the menu coroutine is cancelled if the
                    // activity is destroyed before it finishes.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FriendMenuCoroutine(report, activity, unblock, block, null));
                } else if (activity.lifeStyle != null) {
                    report = activity.getString(Strings.report);
                    Intrinsics.checkNotNullExpressionValue(report, "getString(R.string.report)");
                    String unblockText = activity.getString(Strings.unblock);
                    Intrinsics.checkNotNullExpressionValue(unblockText, "getString(R.string.unblock)");
                    String blockText = activity.getString(Strings.block);
                    Intrinsics.checkNotNullExpressionValue(blockText, "getString(R.string.block)");
                    scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    // Same three labels as the user branch, but the lifeStyle case is handled by a
                    // different continuation.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowBlockMenuContinuation(report, activity, unblockText, blockText, null));
                }
                return;
        }
    }
}
