/*
 * Shows another user's profile, taking the user id, the name of the launching screen and two
 * "already read" flags from the intent. The user and their newest life-style post are fetched in
 * parallel through the managers, and when the screen was opened from one of three list screens,
 * friend and viewed-me notices are also marked read. Once the user arrives, a background database
 * lookup sets the blocked-by-me flag, and then the main thread shows either a blocked panel or the
 * full profile with photo pager, index dots and a report/block menu. Buttons toggle friendship,
 * like or comment on the post, and open a chat. Back navigation, load failure and the loading
 * timeout all go through goBack, which hands the user and the two read-result flags back to the
 * caller.
 */
package com.td.transdr.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.td.transdr.R;
import com.td.transdr.activity.account.blog.BlogDetailActivity;
import com.td.transdr.activity.account.blog.BlogListActivity;
import com.td.transdr.activity.album.GalleryActivity;
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicBlogActivity;
import com.td.transdr.databinding.FriendProfileActivityBinding;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.db.main.BlockedUser;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.FriendManager;
import com.td.transdr.tcp.manager.LifeStyleManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.SoftKeyBoardListener;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter;
import com.td.transdr.tools.im.ImTool;
import com.td.transdr.view.dialog.BaseModel;
import com.td.transdr.view.dialog.DialogCenterMenu;
import com.td.transdr.view.dialog.DialogCircularProgress;
import com.td.transdr.view.dialog.DialogMatch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the pager's page-change listener so that selecting a photo page checks the matching
 * index radio button.
 */
public class FriendProfileActivity extends BasicBlogActivity implements ViewPager.OnPageChangeListener {
    static final String TAG = "FriendProfileActivity";
    FriendProfileActivityBinding mBinding;
    /**
     * Stays null until pullOtherUserInfo succeeds with a non-null user, so the click handlers that
     * read it return early before that point.
     */
    User mUser;
    /**
     * Created once, on the first showData call; later calls only replace its list.
     */
    MyViewPagerAdapter<Attachment> myViewPagerAdapter;
    private String mUserId;
    /**
     * Simple class name of the launching screen, compared against mActivitySet and against
     * ConversationActivity's name.
     */
    private String mFrom;
    /**
     * Both read flags default to true when the extra is missing, so a read request is sent only
     * when the caller passes false explicitly.
     */
    private boolean mWhetherFriendRead;
    private boolean mWhetherViewedRed;

    /**
     * Starts as an empty LifeStyle so the binding has an object before the newest post arrives;
     * pullLifeStyleNewest replaces it on success.
     */
    private LifeStyle mLifeStyle = new LifeStyle();  // 生活日志
    /**
     * The two result flags become true only when the matching read request succeeds; they are
     * returned to the caller by goBack and by the match dialog.
     */
    private boolean mReadFriendResult = false;
    private boolean mReadViewedResult = false;
    /**
     * Holds the showData subscription and is cleared in onDestroy, so its main-thread callback
     * does not run against a finished screen.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private boolean showValuation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_profile);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setFriendProfileActivity(this);
        // Binds the placeholder post before any loading starts.
        mBinding.setLifeStyle(mLifeStyle);

        // Reads the arguments and starts every request before the views get their listeners; the
        // results arrive later through asynchronous callbacks.
        getIntentArgs(getIntent());
        initViewAndListener();
    }

    /**
     * A null intent leaves the previous arguments in place, but initData still runs and reloads
     * with them.
     */
    private void getIntentArgs(Intent intent) {
        if (intent != null) {
            mUserId = intent.getStringExtra("userId");
            mFrom = intent.getStringExtra("from");
            mWhetherFriendRead = intent.getBooleanExtra("whetherFriendRead", true);
            mWhetherViewedRed = intent.getBooleanExtra("whetherViewedRed", true);
        }
        // These three names select which launching screens trigger the read requests. The set is a
        // HashSet, so repeat calls from onNewIntent add no duplicates, and its field initializer
        // runs before onCreate, so it is non-null here.
        mActivitySet.add(ViewedMeListActivity.class.getSimpleName());
        mActivitySet.add(FriendedMeListActivity.class.getSimpleName());
        mActivitySet.add(MatchListActivity.class.getSimpleName());
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    private void initViewAndListener() {
        // Both the photo container and the blocked container get Common.SCREEN_WIDTH as their
        // height, so whichever one is visible takes up the same space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rlContainer.getLayoutParams();
        params.height = Common.SCREEN_WIDTH;
        mBinding.rlContainer.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mBinding.rlBlockedContainer.getLayoutParams();
        params1.height = Common.SCREEN_WIDTH;
        mBinding.rlBlockedContainer.setLayoutParams(params1);
        // The title's back button goes through goBack so a result is always set.
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
        mBinding.vpPicList.setOnPageChangeListener(this);
        new SoftKeyBoardListener(this);
        // When the soft keyboard closes, the comment bar closes with it, so the bar never stays
        // open without a keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                hideEditText();
            }
        });
        // Opens the full post, passing the current mLifeStyle as a Serializable under "lifeStyle",
        // with request code 10.
        mBinding.iBlog.llListBlogItem.setOnClickListener(v -> {
            Intent intent = new Intent(FriendProfileActivity.this, BlogDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("lifeStyle", mLifeStyle);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 10);
        });
    }

    private void initData() {
        // Posted to the main looper, so the dialog appears after the current main-thread work
        // finishes. If no user reply arrives within 60000 ms, the timeout calls goBack and the
        // screen closes.
        new Handler(getMainLooper()).post(() -> showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, new DialogCircularProgress.TimeOutCallBack() {
            @Override
            public void timeout() {
                goBack();
            }
        }));
        // Read requests go out only for a known launching screen. For example, from
        // "ViewedMeListActivity" with whetherFriendRead=true and whetherViewedRed=false, only
        // readViewedMeFriend is sent.
        if (!Tool.isEmpty(mFrom) && mActivitySet.contains(mFrom)) {
            if (!mWhetherFriendRead) {
                new FriendManager().readFriend(mUserId, new ManagerCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        mReadFriendResult = true;
                        Log.i(TAG, "readFriend succeed");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        Log.e(TAG, errorMsg);
                    }
                });
            }
            if (!mWhetherViewedRed) {
                new FriendManager().readViewedMeFriend(mUserId, new ManagerCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        mReadViewedResult = true;
                        Log.i(TAG, "read viewed me succeed");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        Log.e(TAG, errorMsg);
                    }
                });
            }
        }
        // This reply cancels the loading dialog on both paths. A non-null user leads to showData;
        // a null user gets the same "unavailable" panel as a blocked user, with chat and like
        // disabled.
        new UserManager().pullOtherUserInfo(mUserId, new ManagerCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                cancelDialogCircularProgress();
                if (user != null) {
                    mUser = user;
                    showData();
                } else {
                    mBinding.tvSlogan.setText(getString(R.string.user_unavailable));
                    mBinding.rlContainer.setVisibility(View.GONE);
                    mBinding.llDetailArea.setVisibility(View.GONE);
                    mBinding.rlBlockedContainer.setVisibility(View.VISIBLE);
                    mBinding.llBlockedArea.setVisibility(View.VISIBLE);
                    mBinding.ibStartConversation.setEnabled(false);
                    mBinding.cbFondClick.setEnabled(false);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                Log.i(TAG, errorMsg);
                cancelDialogCircularProgress();
                // A failed load closes the screen, and the result carries whatever mUser held,
                // which may be null.
                goBack();
            }
        });
        // Fetched independently of the user request; the blog area is hidden both when no post
        // exists and when the request fails.
        new LifeStyleManager().pullLifeStyleNewest(mUserId, new ManagerCallBack<LifeStyle>() {
            @Override
            public void onSuccess(LifeStyle lifeStyle) {
                super.onSuccess(lifeStyle);
                if (lifeStyle != null) {
                    mLifeStyle = lifeStyle;
                    // Rebinding is needed because the field now points at a new object, not at the
                    // placeholder bound earlier.
                    mBinding.setLifeStyle(mLifeStyle);
                    mBinding.llBlogContainer.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llBlogContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                mBinding.llBlogContainer.setVisibility(View.GONE);
            }
        });
    }

    private Set<String> mActivitySet = new HashSet<>();


    /**
     * Uses defer so the DAO lookup runs on the io scheduler, not at assembly time. The lambda
     * updates mUser and emits it, and the observer then builds the UI on the main thread.
     */
    private void showData() {
        mDisposable.add(Observable.defer(() -> {
            // A row in the local blocked-user table for this id means the current user blocked
            // them; this decides whether the menu offers block or unblock.
            BlockedUser blockedUser = MyApplication.mInstance.mMainDataBase.getUserDao().getBlockedUser(mUser.getId());
            mUser.setBlockedByMySelf(blockedUser != null);
            return Observable.just(mUser);
        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<User>() {
                            @Override
                            public void onNext(User user) {
                                // Blocked-by-other is checked first and wins over
                                // isWhetherBlocked; the two blocked branches differ only in the
                                // slogan text.
                                if (user.isWhetherBlockedByOther()) {
                                    mBinding.tvSlogan.setText(getString(R.string.blocked_by_my_self));
                                    mBinding.rlContainer.setVisibility(View.GONE);
                                    mBinding.llDetailArea.setVisibility(View.GONE);
                                    mBinding.rlBlockedContainer.setVisibility(View.VISIBLE);
                                    mBinding.llBlockedArea.setVisibility(View.VISIBLE);
                                    mBinding.ibStartConversation.setEnabled(false);
                                    mBinding.cbFondClick.setEnabled(false);
                                } else if (user.isWhetherBlocked()) {
                                    mBinding.tvSlogan.setText(getString(R.string.user_unavailable));
                                    mBinding.rlContainer.setVisibility(View.GONE);
                                    mBinding.llDetailArea.setVisibility(View.GONE);
                                    mBinding.rlBlockedContainer.setVisibility(View.VISIBLE);
                                    mBinding.llBlockedArea.setVisibility(View.VISIBLE);
                                    mBinding.ibStartConversation.setEnabled(false);
                                    mBinding.cbFondClick.setEnabled(false);
                                } else {
                                    mBinding.rlContainer.setVisibility(View.VISIBLE);
                                    mBinding.llDetailArea.setVisibility(View.VISIBLE);
                                    mBinding.rlBlockedContainer.setVisibility(View.GONE);
                                    mBinding.llBlockedArea.setVisibility(View.GONE);
                                    // The report icon is set only for a visible profile. The menu
                                    // list is rebuilt on every tap, so it reflects the
                                    // isBlockedByMySelf value left by the last block or unblock.
                                    mBinding.ctTitle.setRightImg(R.mipmap.ic_report).setRightImgClickListener(v -> {
                                        List<BaseModel> list = new ArrayList<>();
                                        BaseModel reportModel = new BaseModel("1", getString(R.string.report));
                                        BaseModel blockModel = new BaseModel("2", getString(R.string.block));
                                        BaseModel unBlockModel = new BaseModel("3", getString(R.string.unblock));
                                        list.add(reportModel);
                                        if (mUser.isBlockedByMySelf()) {
                                            list.add(unBlockModel);
                                        } else {
                                            list.add(blockModel);
                                        }

                                        DialogCenterMenu menuDialog = new DialogCenterMenu<BaseModel>(FriendProfileActivity.this)
                                                .setData(FriendProfileActivity.this, list, R.layout.dialog_center_menu_item, 5)
                                                .setOnCancelClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        cancelDialogAlert();
                                                    }
                                                })
                                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        Log.i(TAG, "点击：" + ((TextView) view).getText());
                                                        // Dispatches on the tapped item's tag, which matches
                                                        // the BaseModel ids "1", "2" and "3"; any other tag
                                                        // does nothing except close the dialog.
                                                        switch (view.getTag().toString()) {
                                                            case "1":
                                                                Intent intent = new Intent(FriendProfileActivity.this, ReportUserActivity.class);
                                                                intent.putExtra("userId", mUser.getId());
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                break;
                                                            case "2":
                                                                blockUser();
                                                                break;
                                                            case "3":
                                                                cancelBlockUser();
                                                                break;
                                                        }
                                                        // The menu closes after every item. Block and
                                                        // unblock show their own progress dialogs.
                                                        cancelDialogAlert();
                                                    }
                                                });
                                        showCenterMenuDialogAlert(menuDialog, true, true);
                                    });
                                    mBinding.setUser(user);
                                    // On a reload, only the adapter's list is swapped; the click
                                    // listener reads mUser, so the gallery always opens with the
                                    // current photos.
                                    if (myViewPagerAdapter == null) {
                                        myViewPagerAdapter = new MyViewPagerAdapter<>(user.getPhotoList(), R.layout.layout_viewpager_item_thumbnail, 3, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(FriendProfileActivity.this, GalleryActivity.class);
                                                Bundle bundle = new Bundle();
                                                // The gallery gets the photo list of the user
                                                // currently loaded, and starts at the
                                                // page currently shown.
                                                bundle.putSerializable("attachmentList", mUser.getPhotoList());
                                                intent.putExtras(bundle);
                                                intent.putExtra("curIndex", mBinding.vpPicList.getCurrentItem());
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });
                                        mBinding.setMyPagerViewAdapter(myViewPagerAdapter);
                                    } else {
                                        myViewPagerAdapter.setList(user.getPhotoList());
                                    }

                                    // refresh viewpager index
                                    mBinding.rgIndex.removeAllViews();
                                    // A null or empty list shows the no-photos view. One photo
                                    // hides the index with INVISIBLE, which keeps its layout
                                    // space. With three photos, three buttons are added.
                                    if (user.getPhotoList() != null && user.getPhotoList().size() > 0) {
                                        mBinding.rlNoPhotos.setVisibility(View.GONE);
                                        // 只有1张图片不显示index
                                        if (user.getPhotoList().size() < 2) {
                                            mBinding.rgIndex.setVisibility(View.INVISIBLE);
                                        } else {
                                            mBinding.rgIndex.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < user.getPhotoList().size(); i++) {
                                                // Inflated without a parent; addView below attaches
                                                // it to the group.
                                                RadioButton rb = (RadioButton) LayoutInflater.from(FriendProfileActivity.this).inflate(R.layout.layout_viewpager_index, null);
                                                Tool.setDrawableTopIconSize(FriendProfileActivity.this, rb, R.drawable.selector_radio_viewpager_index, R.dimen.x6, R.dimen.x6);
                                                mBinding.rgIndex.addView(rb);
                                            }
                                            // Checks the button for the pager's current page. The
                                            // null check covers a current item beyond the new
                                            // button count.
                                            RadioButton rb = (RadioButton) mBinding.rgIndex.getChildAt(mBinding.vpPicList.getCurrentItem());
                                            if (rb != null) rb.setChecked(true);
                                        }
                                        // Resetting to page 0 fires onPageSelected when the page
                                        // actually changes, and that checks button 0. If the pager
                                        // was already on page 0, the check above has already done
                                        // this.
                                        mBinding.vpPicList.setCurrentItem(0);
                                    } else {
                                        mBinding.rlNoPhotos.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed, and the layout stays as it was before
                                // this load.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * The request uses mUserId, while the local row uses mUser's id and name. On success, the row
     * is written on a new thread so the database work stays off the main thread, and the flag is
     * set so the next menu offers unblock. The dialog's null callback means a timeout only closes
     * the dialog.
     */
    final void blockUser() {
        showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        new UserManager().blockUser(mUserId, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                new Thread(() -> {
                    BlockedUser blockedUser = new BlockedUser();
                    blockedUser.setId(mUser.getId());
                    blockedUser.setUserName(mUser.getUserName());
                    blockedUser.setApproveOrBlock(true);
                    MyApplication.mInstance.mMainDataBase.getUserDao().insertBlockedUser(blockedUser);
                }).start();
                showToast(getString(R.string.blocked_user_successfully));
                mUser.setBlockedByMySelf(true);
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                showToast(errorMsg);
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * Mirrors blockUser: on success, it deletes the local row by id on a new thread and clears the
     * flag, so the next menu offers block again.
     */
    final void cancelBlockUser() {
        showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        new UserManager().cancelBlockUser(mUserId, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                new Thread(() -> {
                    MyApplication.mInstance.mMainDataBase.getUserDao().deleteBlockedUserById(mUser.getId());
                }).start();
                showToast(getString(R.string.unblocked_user_successfully));
                mUser.setBlockedByMySelf(false);
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                showToast(errorMsg);
                cancelDialogCircularProgress();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the index in step with the pager, both on swipes and on setCurrentItem.
     */
    @Override
    public void onPageSelected(int position) {
        RadioButton radioButton = (RadioButton) mBinding.rgIndex.getChildAt(position);
        // no index buttons exist when there is only one photo
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * If this screen was opened from ConversationActivity, goBack returns to that chat instead of
     * opening a second one; otherwise a private chat starts with this user's id and display name.
     */
    public void startConversationClick(View view) {
        if (mUser == null) return;
        if (ConversationActivity.class.getSimpleName().equals(mFrom)) {
            goBack();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("targetId", mUser.getId());
            map.put("title", mUser.getShowName());
            map.put("from", FriendProfileActivity.class.getSimpleName());
            ImTool.startPrivateChat(FriendProfileActivity.this, map);
        }
    }

    /**
     * Toggles friendship based on the user's current friend flag. Success updates the flags and
     * rebinds so the button reflects the new state; failure only shows the server message.
     */
    public void fondClick(View view) {
        if (mUser == null) return;
        showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        if (mUser.isWhetherFriend()) {
            new FriendManager().removeFriend(mUserId, new ManagerCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    super.onSuccess(o);
                    // Removing a friend also clears the match flag.
                    mUser.setWhetherMatch(false);
                    mUser.setWhetherFriend(false);
                    mBinding.setUser(mUser);
                    cancelDialogCircularProgress();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    showToast(errorMsg);
                    cancelDialogCircularProgress();
                }
            });
        } else {
            new FriendManager().addFriend(mUserId, new ManagerCallBack<BasicManager.AddFriendReturn>() {
                @Override
                public void onSuccess(BasicManager.AddFriendReturn afr) {
                    super.onSuccess(afr);
                    Log.i(TAG, "fondClick : matched = " + afr.getData());
                    // The returned data is the match flag. A match shows the match dialog and
                    // takes precedence over the valuation dialog.
                    mUser.setWhetherMatch(afr.getData());
                    mUser.setWhetherFriend(true);
                    mBinding.setUser(mUser);
                    cancelDialogCircularProgress();
                    if (afr.getData()) {
                        showDialogMatch();
                    } else if (afr.isShowValuationDialog()) {
                        showValuationDialog();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    showToast(errorMsg);
                    cancelDialogCircularProgress();
                }
            });
        }
    }

    /**
     * Shows the current user's head photo alongside this user's. "Later" only closes the dialog.
     */
    private void showDialogMatch() {
        showCenterDialogAlert(new DialogMatch(FriendProfileActivity.this)
                .setPhotos(MyApplication.mUser.getApHeadPhotoPath(), mUser.getApHeadPhotoPath())
                .setStartConversationBtnOnClickListener(v -> {
                    cancelDialogAlert();
                    if (mUser == null) return;
                    // When opened from a conversation, the result carries the same extras as
                    // goBack plus a "fromMatchDialog" marker, and the screen finishes; otherwise
                    // the marker goes into the chat's start map instead.
                    if (ConversationActivity.class.getSimpleName().equals(mFrom)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", mUser);
                        intent.putExtra("fromMatchDialog", "fromMatchDialog");
                        intent.putExtra("readFriendResult", mReadFriendResult);
                        intent.putExtra("readViewedResult", mReadViewedResult);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        hiddenSoftKeyboard(getCurrentFocus());
                        finish();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("fromMatchDialog", "fromMatchDialog");
                        map.put("targetId", mUser.getId());
                        map.put("title", mUser.getShowName());
                        map.put("from", FriendProfileActivity.class.getSimpleName());
                        ImTool.startPrivateChat(FriendProfileActivity.this, map);
                    }
                })
                .setLaterBtnOnClickListener(v -> cancelDialogAlert()), true, true);
    }

    /**
     * The tapped view's tag holds one image path, which opens alone in the path gallery at index
     * 0; an empty tag does nothing.
     */
    @Override
    public void itemClick3(View view) {
        hideEditText();
        String path = view.getTag().toString();
        if (!Tool.isEmpty(path)) {
            List<String> pathList = new ArrayList<>();
            pathList.add(path);
            Intent intent = new Intent(FriendProfileActivity.this, GalleryPathActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pathList", (Serializable) pathList);
            intent.putExtras(bundle);
            intent.putExtra("curIndex", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Toggles the like on the current post. Counts are adjusted locally rather than reloaded and
     * clamped at zero; for example, likesTotal 0 with hasLiked true becomes -1, which is clamped
     * to 0.
     */
    @Override
    public void itemClick4(View view) {
        hideEditText();
        showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        if (mLifeStyle.isHasLiked()) {
            new LifeStyleManager().unLikeLifeStyle(mLifeStyle.getId(), new ManagerCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    super.onSuccess(o);
                    int like = mLifeStyle.getLikesTotal() - 1;
                    mLifeStyle.setLikesTotal(like < 0 ? 0 : like);
                    mLifeStyle.setHasLiked(false);
                    mBinding.setLifeStyle(mLifeStyle);
                    cancelDialogCircularProgress();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    showToast(errorMsg);
                    cancelDialogCircularProgress();
                }
            });
        } else {
            new LifeStyleManager().likeLifeStyle(mLifeStyle.getId(), new ManagerCallBack<BasicManager.LifeStyleLikeReturn>() {
                @Override
                public void onSuccess(BasicManager.LifeStyleLikeReturn lifeStyleLikeReturn) {
                    super.onSuccess(lifeStyleLikeReturn);
                    int like = mLifeStyle.getLikesTotal() + 1;
                    mLifeStyle.setLikesTotal(like < 0 ? 0 : like);
                    mLifeStyle.setHasLiked(true);
                    mBinding.setLifeStyle(mLifeStyle);
                    cancelDialogCircularProgress();
                    // The valuation dialog is shown only after a like, and only when the server
                    // reply asks for it.
                    if (lifeStyleLikeReturn.isShowValuationDialog()) {
                        showValuationDialog();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    showToast(errorMsg);
                    cancelDialogCircularProgress();
                }
            });
        }
    }

    /**
     * Shows the comment bar, focuses the input and opens the keyboard. When the keyboard closes,
     * the listener set in initViewAndListener hides the bar again.
     */
    @Override
    public void itemClick5(View view) {
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusable(true);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mBinding.etComment, 0);
    }

    /**
     * Empty input is ignored. On failure, the text stays in the box so it can be resent; on
     * success, the bar closes, the box is cleared and the comment count rises by one.
     */
    public void sendCommentClick(View view) {
        String content = mBinding.etComment.getText().toString();
        if (Tool.isEmpty(content)) return;
        showDialogCirculeProgress(FriendProfileActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        new LifeStyleManager().commentLifeStyle(mLifeStyle.getId(), content, new ManagerCallBack<LifeStyleComment>() {
            @Override
            public void onSuccess(LifeStyleComment lifeStyleComment) {
                super.onSuccess(lifeStyleComment);
                hideEditText();
                mBinding.etComment.setText("");
                int comments = mLifeStyle.getCommentsTotal() + 1;
                mLifeStyle.setCommentsTotal(comments < 0 ? 0 : comments);
                mBinding.setLifeStyle(mLifeStyle);
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                showToast(errorMsg);
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view holds focus.
     */
    private void hideEditText() {
        mBinding.llComment.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Lists every post of the profile's user, identified by the id from the intent.
     */
    public void seeAllBlogs(View view) {
        Intent intent = new Intent(FriendProfileActivity.this, BlogListActivity.class);
        intent.putExtra("userId", mUserId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the showData subscription is disposed here; manager callbacks are not tied to this
        // disposable.
        mDisposable.clear();
    }

    /**
     * Sends the user, which is null if loading failed, and the two read results to the caller, so
     * it learns which read requests succeeded; the keyboard is hidden before finishing.
     */
    final void goBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", mUser);
        intent.putExtra("readFriendResult", mReadFriendResult);
        intent.putExtra("readViewedResult", mReadViewedResult);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through goBack so a result is set there too.
        goBack();
    }
}
