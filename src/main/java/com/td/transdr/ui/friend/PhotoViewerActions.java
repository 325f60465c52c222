package com.td.transdr.ui.friend;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.viewpager2.widget.ViewPager2;

import binding.PhotoViewerBinding;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Strings;

/**
 * Runs one of three actions for PhotoViewerActivity, chosen by key: 0 goes back, 1 inflates the
 * layout and returns its binding, and any other key opens the report/block menu.
 */
public final class PhotoViewerActions extends n8.l_2 implements m8.a_2 {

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
                // The layout is inflated with no parent, so the caller decides where the root
                // goes. The root is cast to LinearLayoutCompat below.
                View view = this.activity.getLayoutInflater().inflate(Layouts.activity_photo_viewer, null, false);
                // id is reassigned before each lookup so that any throw below names the view that
                // was actually missing.
                int id = Ids.laiTitle;

                LayoutActivityTitle laiTitle = (LayoutActivityTitle) bb.y_2.e(view, id);
                if (laiTitle != null) {
                    id = Ids.rgIndex;
                    RadioGroup rgIndex = (RadioGroup) bb.y_2.e(view, id);
                    if (rgIndex != null) {
                        id = Ids.rlContainer;
                        RelativeLayout rlContainer = (RelativeLayout) bb.y_2.e(view, id);
                        if (rlContainer != null) {
                            id = Ids.vpPhoto;
                            ViewPager2 vpPhoto = (ViewPager2) bb.y_2.e(view, id);
                            if (vpPhoto != null) {
                                // This is reached only when all four child views are found.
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
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Key 0 goes back. Any other key launches the menu coroutine and prefers user over lifeStyle.
     * When both are null, nothing happens.
     */
    public final void runAction() {
        PhotoViewerActivity activity = this.activity;
        switch (key) {
            case 0:
                activity.onBackClick();
                return;
            default:
                String report;
                LifecycleCoroutineScopeImpl scope;
                if (activity.user != null) {
                    // The labels are read before launch so the menu can match the chosen option
                    // against these exact strings.
                    report = activity.getString(Strings.report);
                    r2_2.o(report, "getString(R.string.report)");
                    String unblock = activity.getString(Strings.unblock);
                    r2_2.o(unblock, "getString(R.string.unblock)");
                    String block = activity.getString(Strings.block);
                    r2_2.o(block, "getString(R.string.block)");
                    scope = h7.j_2.d(activity);
                    r5.b_2.M(scope, gb.s_2.a, 0, new FriendMenuCoroutine(report, activity, unblock, block, null), 2);
                } else if (activity.lifeStyle != null) {
                    report = activity.getString(Strings.report);
                    r2_2.o(report, "getString(R.string.report)");
                    String unblockText = activity.getString(Strings.unblock);
                    r2_2.o(unblockText, "getString(R.string.unblock)");
                    String blockText = activity.getString(Strings.block);
                    r2_2.o(blockText, "getString(R.string.block)");
                    scope = h7.j_2.d(activity);
                    r5.b_2.M(scope, gb.s_2.a, 0, new ShowBlockMenuContinuation(report, activity, unblockText, blockText, null), 2);
                }
                return;
        }
    }
}
