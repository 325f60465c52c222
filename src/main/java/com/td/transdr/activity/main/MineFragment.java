/*
 * Shows the signed-in user's own profile: a swipeable photo pager with index dots and a pending
 * label, verification and VIP badges, entry cards for the viewed-me, friended-me, match and
 * friends lists, and the user's newest lifestyle post with an inline comment bar. Everything is
 * read from the shared MyApplication.mUser; onCreate builds the pager adapter through initData,
 * then onCreateView inflates the binding, sizes the views and calls showData. The newest post is
 * fetched by loadLifeStyle, which first waits for a layout pass so grid metrics in
 * Common.mProfileBlog can be computed once. A receiver registered in onAttach and removed in
 * onDestroy re-runs these steps on profile or post changes, and results from started activities
 * trigger narrower refreshes. The upgrade button connects to the Play billing client and either
 * has the server verify an existing subscription or opens the subscription list.
 */
package com.td.transdr.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.td.transdr.R;
import com.td.transdr.activity.account.blog.BlogDetailActivity;
import com.td.transdr.activity.account.blog.BlogListActivity;
import com.td.transdr.activity.account.editor.EditAboutMeActivity;
import com.td.transdr.activity.account.editor.EditMyPhotoActivity;
import com.td.transdr.activity.account.editor.EditProfileActivity;
import com.td.transdr.activity.account.editor.EditSettingActivity;
import com.td.transdr.activity.account.verify.VerifyActivity;
import com.td.transdr.activity.album.GalleryActivity;
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.activity.friends.FriendedMeListActivity;
import com.td.transdr.activity.friends.MatchListActivity;
import com.td.transdr.activity.friends.MyFondFriendListActivity;
import com.td.transdr.activity.friends.ViewedMeListActivity;
import com.td.transdr.activity.subscription.SubscriptionListActivity;
import com.td.transdr.databinding.FragmentMineBinding;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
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
import com.td.transdr.tools.album.GridViewItemInfo;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.view.dialog.DialogBottomListChooserMulti;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as the pager's page-change listener to keep dots and the pending label in step with the
 * visible photo, and as the purchases listener the billing client built in upgradeClick requires.
 */
public class MineFragment extends BasicFragment implements ViewPager.OnPageChangeListener, PurchasesUpdatedListener {
    private static final String TAG = "MineFragment";
    /**
     * Cleared in onDestroy.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private FragmentMineBinding mBinding;
    private MyViewPagerAdapter<Attachment> myViewPagerAdapter;
    private BillingClient mBillingClient;
    /**
     * Starts as an empty object so the binding has a non-null post before any fetch; it is
     * replaced by a successful fetch or by the post returned from the detail screen under request
     * code 10.
     */
    private LifeStyle mLifeStyle = new LifeStyle();
    /**
     * Snapshot of the user's person information taken just before the seeking filter is changed,
     * written back onto the user if saving fails.
     */
    private User.PersonInformation mPreviousPersonInformation;
    /**
     * Waits until tvFilterSeeking has been measured, computes the shared grid metrics once from
     * its width, then fetches the newest post; on a later pass with the metrics already set it
     * unregisters itself, so it always runs at least one more time after the fetch starts.
     */
    ViewTreeObserver.OnGlobalLayoutListener OnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int width = mBinding.tvFilterSeeking.getWidth();
            Log.i(TAG, "onGlobalLayout: width = " + mBinding.tvFilterSeeking.getWidth());
            if (Common.mProfileBlog == null) {
                // A width of 0 means the view is not laid out yet, so nothing happens and the next
                // layout pass tries again.
                if (width > 0) {
                    Common.mProfileBlog = new GridViewItemInfo();
                    Common.mProfileBlog.itemSpacing = getResources().getDimensionPixelSize(R.dimen.x5);
                    Common.mProfileBlog.spanCount = getResources().getInteger(R.integer.grid_item_span_count_pic);
                    // Item size is derived from the measured width, the span count and the
                    // spacing, and is stored globally so later calls of loadLifeStyle can skip
                    // this listener.
                    Common.mProfileBlog.itemWH = getGridViewWidth(width, Common.mProfileBlog.spanCount, Common.mProfileBlog.itemSpacing);
                    LifeStyleManager lifeStyleManager = new LifeStyleManager();
                    // A null post means the user has none, so the blog block is hidden; a failed
                    // request hides it as well.
                    lifeStyleManager.pullLifeStyleNewest(MyApplication.mUser.getId(), new ManagerCallBack<LifeStyle>() {
                        @Override
                        public void onSuccess(LifeStyle lifeStyle) {
                            super.onSuccess(lifeStyle);
                            if (lifeStyle != null) {
                                mLifeStyle = lifeStyle;
                                mBinding.setLifeStyle(mLifeStyle);
                                mBinding.llBlogContainer.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.llBlogContainer.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code,msg);
                            mBinding.llBlogContainer.setVisibility(View.GONE);
                        }
                    });
                }
            } else mBinding.tvFilterSeeking.getViewTreeObserver().removeOnGlobalLayoutListener(OnGlobalLayoutListener);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework attaches the returned root.
        mBinding = (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        initViewListener();
        Log.i(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    private void initViewListener() {
        // Four entry cards share the screen width minus two x16 margins; for example with a 1080
        // px screen and x16 of 48 px, (1080 - 96) / 4 = 246 px per card.
        int itemWH = (Common.SCREEN_WIDTH - getActivity().getResources().getDimensionPixelSize(R.dimen.x16) * 2) / 4;
        LinearLayoutCompat.LayoutParams linearLayoutParams = (LinearLayoutCompat.LayoutParams) mBinding.rlBottomContainer.getLayoutParams();
        // Keeps a 244:334 height-to-width ratio with truncating integer math: 246 * 244 / 334 =
        // 179 px, so the bottom container becomes 184 px.
        int height = itemWH * 244 / 334;
        linearLayoutParams.height = height + 5;
        mBinding.rlBottomContainer.setLayoutParams(linearLayoutParams);

        mBinding.setMineFragment(this);
        mBinding.setLifeStyle(mLifeStyle);
        LinearLayout.LayoutParams rlContainerParams = (LinearLayout.LayoutParams) mBinding.rlContainer.getLayoutParams();
        // Makes the photo area square by setting its height to the screen width.
        rlContainerParams.height = Common.SCREEN_WIDTH;
        mBinding.rlContainer.setLayoutParams(rlContainerParams);

        // The adapter already exists because onCreate ran initData before this view was created.
        mBinding.setMyPagerViewAdapter(myViewPagerAdapter);
        mBinding.vpPicList.setOnPageChangeListener(this);

        Tool.setDrawableLeftIconSize(getActivity(), mBinding.tvUpgrade, R.mipmap.ic_vip, R.dimen.x18, R.dimen.x18);
        Tool.setDrawableLeftIconSize(getActivity(), mBinding.tvVipFlag, R.mipmap.ic_vip, R.dimen.x15, R.dimen.x15);
        Tool.setDrawableLeftIconSize(getActivity(), mBinding.tvVerified, R.mipmap.ic_verified, R.dimen.x15, R.dimen.x15);

        // One LayoutParams object is shared by all four card images, so a later change to it
        // affects every card.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.acivViewedMe.getLayoutParams();
        layoutParams.width = itemWH;
        layoutParams.height = height;
        mBinding.acivViewedMe.setLayoutParams(layoutParams);
        mBinding.acivFriendedMe.setLayoutParams(layoutParams);
        mBinding.acivMatch.setLayoutParams(layoutParams);
        mBinding.acivFriends.setLayoutParams(layoutParams);
        // Opens the shown post's detail under request code 10; onActivityResult reads the possibly
        // edited post back from the "lifeStyle" extra.
        mBinding.iBlog.llListBlogItem.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BlogDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("lifeStyle", mLifeStyle);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 10);
        });
        //键盘弹出监听事件
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        // Only the hide event matters: when the keyboard goes away the comment bar is collapsed
        // too.
        softKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                hideEditText();
            }
        });
        // Runs last, after sizing and binding setup, so the user data fills views that already
        // have their final sizes.
        showData();
    }

    /**
     * The first call builds the adapter over the user's photo list with a click handler; later
     * calls, from the USER_INFO_MODIFIED broadcast, only swap in the current list.
     */
    private void initData() {
        if (myViewPagerAdapter == null)
            myViewPagerAdapter = new MyViewPagerAdapter<>(MyApplication.mUser.getPhotoList(), R.layout.layout_viewpager_item_thumbnail, 3,
                    view -> {
                        Intent intent = new Intent(getActivity(), GalleryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("attachmentList", MyApplication.mUser.getPhotoList());
                        intent.putExtras(bundle);
                        // The index is read at click time, so the gallery opens on the photo
                        // currently shown in the pager.
                        intent.putExtra("curIndex", mBinding.vpPicList.getCurrentItem());
                        intent.putExtra("from", MineFragment.class.getSimpleName());
                        startActivity(intent);
                    });
        else {
            myViewPagerAdapter.setList(MyApplication.mUser.getPhotoList());
        }
    }

    /**
     * Rebinds the user and rebuilds the index dots from the current photo list; it is called on
     * view creation and again whenever user info changes.
     */
    private void showData() {
        mBinding.setUser(MyApplication.mUser);
        // Clearing first stops repeated calls from stacking extra dots.
        mBinding.rgIndex.removeAllViews();
        // Only the status "pending" gets the gray style; every other status gets the red verified
        // icon and white background.
        if (MyApplication.mUser.getVerifiedStatus().equals("pending")) {
            Tool.setDrawableLeftIconSize(getActivity(), mBinding.tvVerify, R.mipmap.ic_verify_pending, R.dimen.x18, R.dimen.x18);
            mBinding.tvVerify.setTextColor(Color.parseColor("#8E8989"));
            mBinding.rlMainContainerStyle.setBackgroundResource(R.drawable.shape_gray_btn);
        } else {
            Tool.setDrawableLeftIconSize(getActivity(), mBinding.tvVerify, R.mipmap.ic_verified, R.dimen.x18, R.dimen.x18);
            mBinding.tvVerify.setTextColor(Color.parseColor("#EC5257"));
            mBinding.rlMainContainerStyle.setBackgroundResource(R.drawable.shape_white_btn);
        }
        // Any photo hides the upload prompt; an empty or null list shows it instead.
        if (MyApplication.mUser.getPhotoList() != null && MyApplication.mUser.getPhotoList().size() > 0) {
            mBinding.rlUploadPhotos.setVisibility(View.GONE);
            // With one photo the dots are made invisible rather than gone, so the layout keeps
            // their space and no dot views are added.
            if (MyApplication.mUser.getPhotoList().size() < 2) {
                mBinding.rgIndex.setVisibility(View.INVISIBLE);
            } else {
                mBinding.rgIndex.setVisibility(View.VISIBLE);
                // Adds exactly one dot per photo, so dot index and page index line up for
                // onPageSelected.
                for (int i = 0; i < MyApplication.mUser.getPhotoList().size(); i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.layout_viewpager_index, null);
                    Tool.setDrawableTopIconSize(getActivity(), radioButton, R.drawable.selector_radio_viewpager_index, R.dimen.x6, R.dimen.x6);
                    mBinding.rgIndex.addView(radioButton);
                }
                // getChildAt returns null when the pager index is beyond the dots just added,
                // hence the null check.
                RadioButton radioButton = (RadioButton) mBinding.rgIndex.getChildAt(mBinding.vpPicList.getCurrentItem());
                if (radioButton != null) radioButton.setChecked(true);
            }
            // The pager is reset to the first photo, and the pending label below reflects that
            // first photo.
            mBinding.vpPicList.setCurrentItem(0);
            if (MyApplication.mUser.getPhotoList().get(mBinding.vpPicList.getCurrentItem()).isWhetherPending())
                mBinding.tvPending.setVisibility(View.VISIBLE);
            else mBinding.tvPending.setVisibility(View.GONE);
        } else
            mBinding.rlUploadPhotos.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the newest post, routing through the layout listener when grid metrics are not yet
     * computed; once they exist the listener is removed and the fetch runs at once.
     */
    private void loadLifeStyle() {
        if (Common.mProfileBlog == null) {
            mBinding.tvFilterSeeking.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener);
        } else {
            mBinding.tvFilterSeeking.getViewTreeObserver().removeOnGlobalLayoutListener(OnGlobalLayoutListener);
            LifeStyleManager lifeStyleManager = new LifeStyleManager();
            lifeStyleManager.pullLifeStyleNewest(MyApplication.mUser.getId(), new ManagerCallBack<LifeStyle>() {
                @Override
                public void onSuccess(LifeStyle lifeStyle) {
                    super.onSuccess(lifeStyle);
                    if (lifeStyle != null) {
                        mLifeStyle = lifeStyle;
                        mBinding.setLifeStyle(mLifeStyle);
                        mBinding.llBlogContainer.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llBlogContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code,msg);
                    mBinding.llBlogContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Reloads the newest post and then asks the server for the new-friend-me, new-match and
     * new-viewed-me flags, storing them on the shared user and rebinding so the badges change; a
     * failure is only logged.
     */
    public void dynamicStateRefresh() {
        loadLifeStyle();
        FriendManager friendManager = new FriendManager();
        friendManager.getDynamicState(new ManagerCallBack<BasicManager.DynamicStateReturn.DynamicState>() {
            @Override
            public void onSuccess(BasicManager.DynamicStateReturn.DynamicState obj) {
                super.onSuccess(obj);
                MyApplication.mUser.setHasNewFriendMe(obj.isHasNewFriendMe());
                MyApplication.mUser.setHasNewMatch(obj.isHasNewMatch());
                MyApplication.mUser.setHasNewViewedMe(obj.isHasNewViewedMe());
                mBinding.setUser(MyApplication.mUser);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code,msg);
                Log.e(TAG, msg);
            }
        });
    }

    public void editSettingClick() {
        startActivity(new Intent(getActivity(), EditSettingActivity.class));
    }

    /**
     * Started without a result code, so returning from this list triggers no refresh.
     */
    public void myFondFriendsClick(View view) {
        startActivity(new Intent(getActivity(), MyFondFriendListActivity.class));
    }

    public void viewedMeClick(View view) {
        Intent intent = new Intent(getActivity(), ViewedMeListActivity.class);
        // Request code 9 is shared by the three lists that clear "new" flags, and onActivityResult
        // answers it with dynamicStateRefresh.
        startActivityForResult(intent, 9);
    }

    public void friendedMeClick(View view) {
        Intent intent = new Intent(getActivity(), FriendedMeListActivity.class);
        startActivityForResult(intent, 9);
    }

    public void matchesClick(View view) {
        Intent intent = new Intent(getActivity(), MatchListActivity.class);
        startActivityForResult(intent, 9);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on the attaching context for two custom actions; onDestroy unregisters
        // through getActivity, which must still return that activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("USER_INFO_MODIFIED");
        intentFilter.addAction("LIFE_STYLE_AMOUNT_CHANGED");
        context.registerReceiver(br, intentFilter);
    }

    /**
     * Receives profile and post-count changes sent by other screens.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "USER_INFO_MODIFIED":
                    // initData runs before showData so the adapter already holds the new photo
                    // list when the dots are rebuilt.
                    initData();
                    showData();
                    break;
                case "LIFE_STYLE_AMOUNT_CHANGED":
                    loadLifeStyle();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the disposables before the receiver is removed.
        mDisposable.clear();
        getActivity().unregisterReceiver(br);
    }

    /**
     * 打开照片编辑页面
     */
    public void uploadPhotosClick(View view) {
        Intent intent = new Intent(getActivity(), EditMyPhotoActivity.class);
        startActivity(intent);
    }

    public void editProfileClick(View view) {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivity(intent);
    }

    public void editAboutMeClick(View view) {
        Intent intent = new Intent(getActivity(), EditAboutMeActivity.class);
        startActivity(intent);
    }

    /**
     * Choose which trans sexes the user is seeking
     */
    public void filterSeekingClick(View view) {
        // Opens a multi-choice dialog preset from the user's stored person information JSON; if
        // that string is empty, or parses to null, nothing is preselected.
        Gson gson = new Gson();
        DialogBottomListChooserMulti chooserMulti = new DialogBottomListChooserMulti(getActivity());
        User user = MyApplication.mUser;
        if (!Tool.isEmpty(user.getPersonInformation())) {
            User.PersonInformation personInformation = gson.fromJson(user.getPersonInformation(), User.PersonInformation.class);
            if (personInformation != null) {
                if (personInformation.getTransSexs() != null)
                    chooserMulti.setCheckedValue(personInformation.getTransSexs());

            }
        }


        // The dialog lists Common.mTransSexList; cancel just closes it, while confirm replaces the
        // user's person information with a new object holding only the chosen set, keeps the old
        // one, and saves.
        chooserMulti.setCenterText(getString(R.string.seeking_for))
                .setDataList(Common.mTransSexList)
                .setLeftBtnOnClickListener(v -> ((BasicActivity) getActivity()).cancelDialogAlert())
                .setRightBtnOnClickListener(v -> {
                    ((BasicActivity) getActivity()).cancelDialogAlert();
                    Set<String> transSexs = chooserMulti.getCheckedValue();
                    User.PersonInformation personInformation = new User.PersonInformation();
                    personInformation.setTransSexs(transSexs);
                    mPreviousPersonInformation = user.getPersonInformationJson();
                    user.setPersonInformationJson(personInformation);
                    saveUserInfo(user);
                });
        ((BasicActivity) getActivity()).showBottomMenuDialogAlert(chooserMulti, true, true);
    }

    /**
     * Sends the edited user to the server; on success it asks MessageHandleService to refresh the
     * search screen, on failure it restores the previous person information so the local user
     * matches the server again.
     */
    private void saveUserInfo(User user) {
        UserManager userManager = new UserManager();
        userManager.editUseInfo(user, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                super.onSuccess(obj);
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                Message msg = Message.obtain();
                // What code 2 with operation "REFRESH_SEARCH_FRAGMENT" is the message the
                // service's handler receives for this refresh.
                msg.what = 2;

                Bundle bundle = new Bundle();
                bundle.putCharSequence("operation", "REFRESH_SEARCH_FRAGMENT");
                msg.setData(bundle);
                MessageHandleService.mInstance.getHandler().sendMessage(msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                user.setPersonInformationJson(mPreviousPersonInformation);
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                showToast(msg);
            }
        });
    }

    /**
     * Opens a tapped post image in a one-item path gallery; the image's URL is carried in the view
     * tag, and an empty tag does nothing.
     */
    @Override
    public void itemClick3(View view) {
        hideEditText();
        String url = view.getTag().toString();
        if (!Tool.isEmpty(url)) {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(url);

            Intent intent = new Intent(getActivity(), GalleryPathActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pathList", pathList);
            intent.putExtras(bundle);
            intent.putExtra("curIndex", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void itemClick4(View view) {

    }

    /**
     * Shows the comment bar and forces focus onto its field so showSoftInput has a focused view to
     * open the keyboard for.
     */
    @Override
    public void itemClick5(View view) {
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusable(true);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        //获得焦点后点击编辑框,主动弹出软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mBinding.etComment, 0);
    }


    /**
     * Shows a progress dialog with a 60000 ms timeout, then builds a new billing client for this
     * click and connects; every path below closes the dialog.
     */
    public void upgradeClick(View view) {
        ((BasicActivity) getActivity()).showDialogCirculeProgress(getActivity(), getString(R.string.time_out_and_try_again_later), 60000L, null);

        // The billing library requires enablePendingPurchases before build, otherwise build
        // throws.
        mBillingClient = BillingClient.newBuilder(getActivity())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                    // Only subscription purchases cached by the Play client are queried here.
                    Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                    Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                    if (!Tool.isEmpty(purchasesList)) {
                        // Only the first purchase in the list is sent for server verification.
                        Purchase purchases = purchasesList.get(0);
                        verifySubscription(purchases);
                    } else {
                        ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                        //no order, show purchase list
                        Intent intent = new Intent(getActivity(), SubscriptionListActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Any response other than OK is treated as a connection failure and shown as a
                    // toast.
                    showToast("Failed to connect Google Play. Please try again later!");
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                showToast("Failed to connect Google Play. Please try again later!");
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    public void verifyClick(View view) {
        // Only the status "unverified" opens the verification screen; "pending" and any other
        // status do nothing.
        if (MyApplication.mUser.getVerifiedStatus().equals("unverified")) {
            Intent intent = new Intent(getActivity(), VerifyActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Collapses the comment bar and hides the keyboard using the window token of the activity's
     * decor view, which works whichever view holds focus.
     */
    private void hideEditText() {
        mBinding.llComment.setVisibility(View.GONE);
        //隐藏键盘
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Posts the typed comment on the shown post; empty text is ignored and no dialog is shown.
     */
    public void sendCommentClick(View view) {
        String comment = mBinding.etComment.getText().toString();
        if (!Tool.isEmpty(comment)) {
            ((BasicActivity) getActivity()).showDialogCirculeProgress(getActivity(), getString(R.string.time_out_and_try_again_later), 60000L, null);
            LifeStyleManager lifeStyleManager = new LifeStyleManager();
            lifeStyleManager.commentLifeStyle(mLifeStyle.getId(), comment, new ManagerCallBack<LifeStyleComment>() {
                @Override
                public void onSuccess(LifeStyleComment obj) {
                    super.onSuccess(obj);
                    hideEditText();
                    mBinding.etComment.setText("");
                    // Updates the count locally instead of refetching, for example 4 becomes 5;
                    // the clamp stores 0 if the increment wrapped to a negative value.
                    int commentsTotal = mLifeStyle.getCommentsTotal();
                    commentsTotal += 1;
                    mLifeStyle.setCommentsTotal(commentsTotal < 0 ? 0 : commentsTotal);
                    mBinding.setLifeStyle(mLifeStyle);
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code,msg);
                    showToast(msg);
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                }
            });
        }
    }

    /**
     * Opens the full post list for the current user, passing the user's id as "userId".
     */
    public void seeAllBlogs(View view) {
        Intent intent = new Intent(getActivity(), BlogListActivity.class);
        intent.putExtra("userId", MyApplication.mUser.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Copies the purchase's order id, product id (sku) and token into a MyPurchase for the server
     * check.
     */
    private void verifySubscription(Purchase purchases) {
        MyPurchase myPurchase = new MyPurchase();
        myPurchase.setOrderId(purchases.getOrderId());
        myPurchase.setProductId(purchases.getSku());
        myPurchase.setPurchaseToken(purchases.getPurchaseToken());
        UserManager userManager = new UserManager();
        userManager.verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn obj) {
                super.onSuccess(obj);
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();

                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + obj.getData().isCanPurchases() + "," + obj.getData().isVipFlag() + "]");

                // The server's VIP flag is stored on the shared user; a non-VIP user who may
                // purchase is sent to the subscription list, one who may not sees the server
                // message, and a VIP user gets no further action.
                MyApplication.mUser.setVipFlag(obj.getData().isVipFlag());
                if (!obj.getData().isVipFlag()) {
                    if (obj.getData().isCanPurchases()) {
                        Intent intent = new Intent(getActivity(), SubscriptionListActivity.class);
                        startActivity(intent);
                    } else {
                        showToast(obj.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                Log.e(TAG, msg);
                showToast(msg);
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the dot for the selected page and shows the pending label if that photo is
        // pending; with a single photo no dots exist, so the null dot throws and the catch
        // swallows it.
        try {
            RadioButton radioButton = (RadioButton) mBinding.rgIndex.getChildAt(position);
            radioButton.setChecked(true);
            if (MyApplication.mUser.getPhotoList().get(position).isWhetherPending()) {
                mBinding.tvPending.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPending.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK cause any refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    // Request code 7 only rebinds the shared user.
                    mBinding.setUser(MyApplication.mUser);
                    break;
                case 9:
                    dynamicStateRefresh();
                    break;
                case 10:
                    // Replaces the shown post with the one returned from the detail screen opened
                    // under request code 10.
                    LifeStyle lifeStyle = (LifeStyle) data.getSerializableExtra("lifeStyle");
                    mLifeStyle = lifeStyle;
                    mBinding.setLifeStyle(mLifeStyle);
                    break;
            }
        }
    }

}
