/*
 * A global-layout listener shared by many screens, with id choosing how target is cast and what
 * runs. Id 0 treats target as the crop-screen binding: it copies the crop frame's bounds into the
 * crop view as a RectF and then unregisters after that first pass. Every other id treats target as
 * a specific activity: it records that activity's root view height the first time layout reports a
 * non-zero height, and only then unregisters. The listener to remove is read from the shared
 * Ref.ObjectRef, so whoever creates it must store this listener in the ref's element before layout
 * runs.
 */
package app.cropper;

import kotlin.jvm.internal.Ref;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.binding.PictureCropBinding;

import com.td.transdr.ui.album.PictureCropActivity;
import com.td.transdr.ui.friend.FriendProfileActivity;
import com.td.transdr.ui.friend.ReportActivity;
import com.td.transdr.ui.login.LoginActivity;
import com.td.transdr.ui.register.RegisterAboutActivity;
import com.td.transdr.ui.register.RegisterUserActivity;
import com.td.transdr.ui.user.DeleteUserActivity;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.ui.user.edit.EditAboutMeActivity;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;
import com.td.transdr.ui.user.edit.MyStoryActivity;
import com.td.transdr.ui.user.edit.ResetPwd1Activity;
import com.td.transdr.ui.user.edit.ResetPwd2Activity;
import com.td.transdr.ui.user.verify.VerifyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutListenerDispatch implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Holds a PictureCropBinding for id 0, otherwise the activity named in that id's case; if id
     * and target don't match, the cast in onGlobalLayout throws ClassCastException.
     */
    public final Object target;

    // Holds the listener instance so it can unregister itself
    public final Ref.ObjectRef layoutListener;

    /**
     * Ids 0 to 12 each have a case, and any other value falls to the VerifyActivity branch.
     */
    public final int id;

    @Override
    public final void onGlobalLayout() {
        switch (id) {
            // Id 0, crop screen: the crop view's rectangle is set from the frame's laid-out
            // position.
            case 0: {
                PictureCropBinding binding = (PictureCropBinding) target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef) layoutListener;

                int state = PictureCropActivity.NO_OFFSET;
                // Each check throws if the captured binding or ref is null, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(listenerRef, "$listener");
                View view = binding.cropFrame;

                // Left, top, right and bottom are relative to the frame's parent, so the rect is
                // in parent coordinates; for example, a 1080 by 1080 frame at left 0, top 200
                // gives RectF(0, 200, 1080, 1280).
                RectF rectF = new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
                binding.cropView.setRectF(rectF);

                // Unregistered right after the first pass, so later layout changes don't reset the
                // crop rect.
                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);

                break;
            }
            // FriendProfileActivity: the first non-zero height of rootLayout is stored as the
            // activity's root view height.
            case 1: {
                FriendProfileActivity activity = (FriendProfileActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = FriendProfileActivity.UNSET;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                // Zero means no height is stored yet. If rootLayout still measures 0 here, the
                // stored value stays 0 and the listener stays registered to try again on the next
                // pass. Once a height is stored, later passes skip the block.
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // Removal happens only in the pass that stored the height.
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // ReportActivity: the same one-time height capture, but it measures the binding's root
            // view rather than a rootLayout field.
            case 2: {
                ReportActivity activity = (ReportActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = ReportActivity.UNSET;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().getRoot().getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().getRoot().getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // LoginActivity: stores rootLayout's height once, then unregisters.
            case 3: {
                LoginActivity activity = (LoginActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = LoginActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // RegisterAboutActivity: stores rootLayout's height once, then unregisters; the ref is
            // used directly here, without a cast.
            case 4: {
                RegisterAboutActivity activity = (RegisterAboutActivity)target;
                Ref.ObjectRef listenerRef = layoutListener;
                int state = RegisterAboutActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // RegisterUserActivity: stores rootLayout's height once, then unregisters.
            case 5: {
                RegisterUserActivity activity = (RegisterUserActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = RegisterUserActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // DeleteUserActivity: stores rootLayout's height once, then unregisters.
            case 6: {
                DeleteUserActivity activity = (DeleteUserActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = DeleteUserActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // BuildLifestyleActivity: like ReportActivity, it measures the binding's root view
            // instead of rootLayout.
            case 7: {
                BuildLifestyleActivity activity = (BuildLifestyleActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = BuildLifestyleActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().getRoot().getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().getRoot().getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // EditAboutMeActivity: stores rootLayout's height once, then unregisters.
            case 8: {
                EditAboutMeActivity activity = (EditAboutMeActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = EditAboutMeActivity.EMPTY_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // ModifyPwdActivity: stores rootLayout's height once, then unregisters.
            case 9: {
                ModifyPwdActivity activity = (ModifyPwdActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = ModifyPwdActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // MyStoryActivity: stores rootLayout's height once, then unregisters.
            case 10: {
                MyStoryActivity activity = (MyStoryActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = MyStoryActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // ResetPwd1Activity: stores rootLayout's height once, then unregisters.
            case 11: {
                ResetPwd1Activity activity = (ResetPwd1Activity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = ResetPwd1Activity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // ResetPwd2Activity: stores rootLayout's height once, then unregisters.
            case 12: {
                ResetPwd2Activity activity = (ResetPwd2Activity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = ResetPwd2Activity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
                break;
            }
            // Any unlisted id, including negative ones, casts target to VerifyActivity and does
            // the same one-time rootLayout height capture.
            default: {
                VerifyActivity activity = (VerifyActivity)target;
                Ref.ObjectRef listenerRef = (Ref.ObjectRef)layoutListener;
                int state = VerifyActivity.defaultMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listenerRef, "$layoutListener");
                if (activity.getMRootViewHeight() == 0) {
                    activity.setMRootViewHeight(activity.getBinding().rootLayout.getHeight());
                    ViewTreeObserver viewTreeObserver = activity.getBinding().rootLayout.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerRef.element);
                    }
                }
            }
        }
    }

    /**
     * Only stores the three values; the ref's element can be filled in after construction, as long
     * as that happens before layout runs.
     */
    public LayoutListenerDispatch(Object target, Ref.ObjectRef layoutListener, int id) {
        this.id = id;
        this.target = target;
        this.layoutListener = layoutListener;
    }
}
