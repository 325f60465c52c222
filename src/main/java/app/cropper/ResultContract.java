/*
 * An ActivityResultContract with one behavior per rtconId, where host is cast to the screen that
 * owns that id. The generic createIntent opens the next screen for six callers: album to photo
 * list, friend list to subscription, user-list fragment to filter editor, lifestyle detail to
 * builder, lifestyle list to detail, and filter editor to subscription. parseResult returns a
 * photo list for id 0, an edited LifeStyle or null for id 3, an operation code for id 4, and a
 * Boolean from parseBooleanResult for all other ids. createLifestyleIntent and
 * createIntent(Context, Unit) are typed copies of the matching generic branches.
 */
package app.cropper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.common.CommonUtils;
import app.common.DaoRunner;
import app.friend.UserListFragment;
import helpers.ImageUrlHelper;
import app.lifestyle.detail.LoggerHolder;
import app.profile.edit.EditFilterViewModelHolder;

import com.td.transdr.common.DisplayUtils;
import com.td.transdr.common.image.Album;
import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.album.AlbumListActivity;
import com.td.transdr.ui.album.PhotoListActivity;
import com.td.transdr.ui.friend.FriendListActivity;
import com.td.transdr.ui.friend.LazyDefaultHolder;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.ui.user.blog.BuildLifestyleActivity;
import com.td.transdr.ui.user.blog.LifestyleDetailActivity;
import com.td.transdr.ui.user.blog.LifestyleListActivity;
import com.td.transdr.ui.user.edit.EditFilterActivity;

import logging.FileLogger;

public final class ResultContract extends androidx.activity.result.contract.ActivityResultContract {
    // Selects which screen this contract serves
    private final int rtconId;

    /**
     * Cast to a different type in each case; if host and rtconId are mismatched, a
     * ClassCastException is thrown when the contract is used.
     */
    private final Object host;

    public ResultContract(Object host, int rtconId) {
        super();
        this.rtconId = rtconId;
        this.host = host;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (rtconId) {
            case 0: {
                final Album album = (Album) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(album, "input");
                // The intent's context comes from host, not from the context argument, which is
                // only null-checked.
                final Intent actintent1 = new Intent((AlbumListActivity) host, PhotoListActivity.class);
                actintent1.putExtra("album", album);
                return actintent1;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((Unit) input, "input");
                final Intent actintent2 = new Intent((FriendListActivity) host, SubscriptionActivity.class);
                return actintent2;
            }

            case 2: {
                Unit aunit3 = (Unit) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                // Uses the fragment's activity as the context and passes the shared current user
                // under "mUser".
                final Intent filterintent = new Intent(((UserListFragment) host).getActivity(), EditFilterActivity.class);
                filterintent.putExtra("mUser", DisplayUtils.currentUser);
                return filterintent;
            }

            case 3: {
                final LifeStyle lifeStyle1 = (LifeStyle) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                LifestyleDetailActivity lifestyledetailactivity = (LifestyleDetailActivity)host;
                final Intent lifeintent1 = new Intent(lifestyledetailactivity, BuildLifestyleActivity.class);
                // Sends the host's stored lifeStyle, not the input, which is only null-checked.
                lifeintent1.putExtra("mLifestyle", lifestyledetailactivity.lifeStyle);
                return lifeintent1;
            }

            case 4: {
                final LifeStyle lifeStyle2 = (LifeStyle) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                LifestyleListActivity lifestylelistactivity = (LifestyleListActivity) host;
                // The tapped item is stored on the host so that parseResult case 4 can update that
                // same object when the detail screen returns.
                lifestylelistactivity.lifeStyle = lifeStyle2;
                final Intent lifeintent2 = new Intent(lifestylelistactivity, LifestyleDetailActivity.class);
                lifeintent2.putExtra("mLifestyle", lifeStyle2);
                return lifeintent2;
            }

            default: {
                final Unit aunit4 = (Unit) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(aunit4, "input");
                final Intent actintent3 = new Intent((EditFilterActivity) host, SubscriptionActivity.class);
                return actintent3;
            }
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (rtconId) {
            case 0: {
                final ArrayList rtnResult5 = new ArrayList<>();
                // The method never returns null. A result other than RESULT_OK (-1), a null
                // intent, a missing "photographList" bundle or an empty list all yield an empty
                // ArrayList.
                if (resultCode == -1 && intent != null) {
                    final Bundle bundle = intent.getBundleExtra("photographList");
                    final ArrayList pictures = bundle != null ? CommonUtils.getPhotographList(bundle) :null;
                    if (pictures != null && !pictures.isEmpty()) {
                        rtnResult5.addAll(pictures);
                    }
                }
                return rtnResult5;
            }

            case 3: {
                // The result code is logged for every return, including a cancel.
                ImageUrlHelper.logResult("编辑blog结果：", resultCode, LoggerHolder.getLogger());
                LifestyleDetailActivity lifestyledetailactivity = (LifestyleDetailActivity)host;
                LifeStyle lifeStyle = null;
                // Only RESULT_OK marks the host's data as changed. Even then the returned
                // LifeStyle is null if the intent or its "mLifestyle" extra is missing.
                if (resultCode == -1) {
                    lifeStyle = intent != null ? ((LifeStyle) DaoRunner.readExtra(intent, "mLifestyle", LifeStyle.class)) : null;
                    lifestyledetailactivity.isDataChanged = true;
                }
                return lifeStyle;
            }

            case 4: {
                LifestyleListActivity lifestylelistactivity = (LifestyleListActivity) host;
                // -1 means both "not OK" and "operationType absent"; for example, a cancelled
                // detail screen yields -1.
                int bkRtCode = -1;
                if (resultCode == -1 && intent != null) {
                    final int operationType = intent.getIntExtra("operationType", -1);
                    final LifeStyle lstyle = (LifeStyle) DaoRunner.readExtra(intent, "mLifestyle", LifeStyle.class);
                    LifeStyle storelifestyle = lifestylelistactivity.lifeStyle;
                    if (storelifestyle != null) {
                        // Copies content and then photos from the returned item into the host's
                        // stored item in place. If the extra is missing, both fields are set to
                        // null, and if the host has no stored item, nothing changes.
                        storelifestyle.setLifeStyleContent(lstyle != null ? lstyle.getLifeStyleContent() : null);
                    }

                    storelifestyle = lifestylelistactivity.lifeStyle;
                    if (storelifestyle != null) {
                        storelifestyle.setLifeStylePhotos(lstyle != null ? lstyle.getLifeStylePhotos() : null);
                    }
                    bkRtCode = operationType;
                }
                return bkRtCode;
            }

            default: {
                // Covers ids 1, 2 and every id above 4.
                return parseBooleanResult(resultCode, intent);
            }
        }
    }

    /**
     * A typed entry for ids 3 and 4. Any id other than 3 takes the list branch and casts host to
     * LifestyleListActivity.
     */
    public final Intent createLifestyleIntent(Context context, LifeStyle input) {
        switch (rtconId) {
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                LifestyleDetailActivity lifestyledetailactivity = (LifestyleDetailActivity)host;
                final Intent lifeintent1 = new Intent(lifestyledetailactivity, BuildLifestyleActivity.class);
                lifeintent1.putExtra("mLifestyle", lifestyledetailactivity.lifeStyle);
                return lifeintent1;
            }

            default: {
                final LifeStyle lifeStyle2 = (LifeStyle) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                LifestyleListActivity lifestylelistactivity = (LifestyleListActivity) host;
                lifestylelistactivity.lifeStyle = lifeStyle2;
                final Intent lifeintent2 = new Intent(lifestylelistactivity, LifestyleDetailActivity.class);
                lifeintent2.putExtra("mLifestyle", lifeStyle2);
                return lifeintent2;
            }
        }
    }

    /**
     * A typed Unit entry for ids 1 and 2; any other id opens the subscription screen from an
     * EditFilterActivity host.
     */
    public final Intent createIntent(Context context, Unit input) {
        switch (rtconId) {
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                final Intent actintent2 = new Intent((FriendListActivity) host, SubscriptionActivity.class);
                return actintent2;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                final Intent filterintent = new Intent(((UserListFragment) host).getActivity(), EditFilterActivity.class);
                filterintent.putExtra("mUser", DisplayUtils.currentUser);
                return filterintent;
            }

            default: {
                final Unit aunit4 = (Unit) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(aunit4, "input");
                final Intent actintent3 = new Intent((EditFilterActivity) host, SubscriptionActivity.class);
                return actintent3;
            }
        }
    }

    // Subscription and filter screens report success as RESULT_OK
    public final Boolean parseBooleanResult(final int resultCode, final Intent intent) {
        // Success means resultCode -1, so 0 (a cancel) gives false. Id 1 and the default log the
        // code first, each through a different holder, while id 2 does not log.
        switch (rtconId) {
            case 1: {
                ImageUrlHelper.logResult("订阅：", resultCode, (FileLogger) LazyDefaultHolder.lazyValue.getValue());
                return resultCode == -1;
            }

            case 2: {
                return resultCode == -1;
            }

            default: {
                ImageUrlHelper.logResult("订阅：", resultCode, (FileLogger) EditFilterViewModelHolder.viewModel.getValue());
                return resultCode == -1;
            }
        }
    }
}
