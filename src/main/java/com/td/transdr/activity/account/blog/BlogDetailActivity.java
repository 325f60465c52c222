/*
 * Shows one blog post received as a serialized LifeStyle extra: the author's avatar, the post's
 * photos, a grid of people who liked it and a paged list of comments. The viewer can like or
 * unlike it, comment, open profiles, report the author or enlarge photos, and the post's owner can
 * edit or delete it instead. onCreate and onNewIntent both go through getIntentArgs, which builds
 * the views, fills the static data and then calls initData; initData loads likes first and chains
 * the comment load, so the comment callback closes the single progress dialog. mLifeStyle and the
 * two lists behind the adapters are shared by every callback, and mDataChanged decides whether
 * goBack returns the updated LifeStyle to the caller.
 */
package com.td.transdr.activity.account.blog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.td.transdr.R;
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.activity.friends.ReportUserActivity;
import com.td.transdr.databinding.BlogDetailActivityBinding;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.db.main.LifeStyleLike;
import com.td.transdr.tcp.manager.BasicManager.BlogCommentListReturn;
import com.td.transdr.tcp.manager.BasicManager.BlogLikeListReturn;
import com.td.transdr.tcp.manager.BasicManager.LifeStyleLikeReturn;
import com.td.transdr.tcp.manager.LifeStyleManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.GlideApp;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.SoftKeyBoardListener;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.view.ObservableScrollView;
import com.td.transdr.view.dialog.BaseModel;
import com.td.transdr.view.dialog.DialogCenterMenu;
import com.td.transdr.view.dialog.DialogLikeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Blog详情Activity
 *
 */
public class BlogDetailActivity extends BasicActivity {

    /**
     * Log tag used by every Log call in this activity.
     */
    static final String TAG = "BlogDetailActivity";
    private BlogDetailActivityBinding mBinding;//DataBinding管理对象
    /**
     * Starts as an empty LifeStyle so the binding has an object in onCreate; getIntentArgs
     * replaces it with the intent's copy, and the like, comment and delete callbacks later change
     * this same instance.
     */
    LifeStyle mLifeStyle = new LifeStyle();//当前LifeStyle对象

    private RecyclerViewAdapter mRecyclerViewAdapterBlogLike;//Like适配器
    /**
     * Backing list of the like grid; refilled in place by the like callbacks so the adapter
     * created in showBlogLikeList keeps pointing at the same list.
     */
    private List<LifeStyleLike> mLifeStyleLikeList = new ArrayList<>();//like列表
    private RecyclerViewAdapter mRecyclerViewAdapterBlogComment;//Comment适配器
    /**
     * Holds all comment pages loaded so far, in order; its size is the start row of the next page
     * request.
     */
    private List<LifeStyleComment> mLifeStyleCommentList = new ArrayList<>();//Comment列表
    /**
     * Page size for comment requests, also used to judge whether more pages exist: a page of
     * exactly this size shows the "more" link.
     */
    private int mCommentPageCount = 10;//每次获取评论最大值

    //主要用于编辑完成后回调更新外层数据使用
    private boolean mDataChanged = false;

    //*****************************Activity回调******************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before anything else because every later step reads views through
        // mBinding.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_blog_detail);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        // Exposes the activity to the layout so its public click methods (faceClick, likeClick and
        // the others) can be wired from XML.
        mBinding.setBlogDetailActivity(this);
        // Binds the placeholder LifeStyle; getIntentArgs rebinds the real one.
        mBinding.setLifeStyle(mLifeStyle);
        // All real setup happens here, so that onNewIntent can repeat the same steps for a new
        // post.
        getIntentArgs(getIntent());
    }

    /**
     * Runs on first creation and on every new intent; the order matters because showData and
     * initData both read the mLifeStyle set on the first line.
     */
    private void getIntentArgs(Intent pIntent) {
        // The edit menu, the like state and every request use this object, so a missing
        // "lifeStyle" extra leaves nothing to show.
        mLifeStyle = (LifeStyle) pIntent.getSerializableExtra("lifeStyle");//复制界面值
        mBinding.setLifeStyle(mLifeStyle);
        initViewAndListener();
        showData();//初始化界面数据
        // Clears old comments before the reload, because showBlogCommentList appends rather than
        // replaces; a second intent would otherwise show both posts' comments.
        mLifeStyleCommentList.clear();
        initData();//获取Like和Comment列表信息
    }

    /**
     * 初始化界面，控件，点击事件
     */
    private void initViewAndListener() {
        // The title bar's back arrow goes through goBack so the changed LifeStyle is returned just
        // as it is for the system back key.
        mBinding.ctTitle.setLeftClickListener(v -> goBack());
        // Only the owner of the post gets the right-hand menu with Edit and Delete; other users
        // reach View Profile and Report through menuClick instead.
        if(MyApplication.mUser.getId().equals(mLifeStyle.getUserId())) {
            mBinding.ctTitle.setRightImg(R.mipmap.ic_report).setRightImgClickListener(v -> {
                List<BaseModel> baseModels = new ArrayList<>();//自定义模型数据集合
                BaseModel baseModel1 = new BaseModel("1", getString(R.string.edit_capitalize));//编辑
                BaseModel baseModel2 = new BaseModel("2", getString(R.string.delete));//删除
                baseModels.add(baseModel1);
                baseModels.add(baseModel2);
                DialogCenterMenu dp = new DialogCenterMenu(this);
                // The menu items carry the ids "1" and "2", and the item listener below switches
                // on those same strings.
                dp.setData(this, baseModels, R.layout.dialog_center_menu_item, 5)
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
                                // The clicked view's tag is matched against the ids "1" and "2"
                                // used to build baseModel1 and baseModel2, so renaming an id means
                                // changing both places.
                                switch (view.getTag().toString()) {
                                    case "1":
                                        // Edit opens PostBlogActivity with the current post;
                                        // request code 11 is checked in onActivityResult, which
                                        // closes this screen once the edit succeeds.
                                        Intent intent = new Intent(BlogDetailActivity.this, PostBlogActivity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("lifeStyle", mLifeStyle);
                                        intent.putExtras(bundle);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        BlogDetailActivity.this.startActivityForResult(intent, 11);
                                        break;
                                    case "2":
                                        // Delete runs at once, with no confirmation step, and the
                                        // dialog is closed right after by the line below the
                                        // switch.
                                        deleteLifeStyle(mLifeStyle.getId());
                                        break;
                                }
                                cancelDialogAlert();
                            }
                        });
                // Both flags are passed as true, the same as in menuClick.
                showCenterMenuDialogAlert(dp, true, true);
            });
        }

        //软键盘显示，隐藏监听, 监听软键盘隐藏，同时隐藏底部父容器；
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        // Only the hide event is used: when the keyboard goes away, the bottom comment bar is
        // hidden with it, so the bar never stays open without a keyboard.
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int h) {
            }

            @Override
            public void keyBoardHide(int h) {
                // hideEditText also asks the input manager to hide the keyboard, which is harmless
                // here since it is already hidden.
                hideEditText();
            }
        });

        //评论列表RecyclerView设置
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            // The comment list never scrolls by itself; the outer ObservableScrollView scrolls the
            // whole page, so all loaded comments are laid out in full.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.rvCommentsList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for the same reason, so a fling on the comments moves the
        // outer scroll view.
        mBinding.rvCommentsList.setNestedScrollingEnabled(false);
        mBinding.rvCommentsList.setHasFixedSize(true);
        // Keeps the list from taking focus when it is filled, which could otherwise make the
        // scroll view jump to it.
        mBinding.rvCommentsList.setFocusable(false);//不获取焦点
    }

    /**
     * 删除Blog
     */
    final void deleteLifeStyle(long lifeStyleId) {
        // The progress dialog is given a 60-second timeout with a timeout message; both callbacks
        // below dismiss it.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        lifeStyleManager.deleteLifeStyle(lifeStyleId, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                cancelDialogCircularProgress();
                // Broadcasts the count change so any registered screen can update its number of
                // posts before this activity closes.
                sendBroadcast(new Intent("LIFE_STYLE_AMOUNT_CHANGED"));
                hiddenSoftKeyboard(getCurrentFocus());
                // On success the screen finishes without setting a result, since the post no
                // longer exists.
                BlogDetailActivity.this.finish();
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                showToast(msg);
                // On failure the screen stays open so the owner can retry.
                cancelDialogCircularProgress();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reruns the full setup for the new intent's post, including rebuilding listeners and
        // reloading likes and comments.
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    /**
     * 获取Like和Comment列表数据
     */
    private void initData() {

        //显示等待dialog
        new Handler(getMainLooper()).post(() -> {
            // Posted to the main looper, so the dialog shows after the current message; the
            // comment callback in pullLiftStyleCommentList is what dismisses it.
            showDialogCirculeProgress(BlogDetailActivity.this, getString(R.string.time_out_and_try_again_later), 30 * 1000, null);//进度滚动条
        });
        //加载Like列表，起始位置0，个数最大值
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        // Requests two grid rows of likers, spanCount * 2 entries from row 0; with a span count of
        // 5 that is 10 likers, and showBlogLikeList shows the "more" link when all 10 come back.
        lifeStyleManager.pullLifeStyleLikeList(0, Common.mBlogLike.spanCount * 2, mLifeStyle.getId(), new ManagerCallBack<BlogLikeListReturn.PageDataList>() {
            @Override
            public void onSuccess(BlogLikeListReturn.PageDataList pData) {
                super.onSuccess(pData);
                // The list is cleared and refilled in place so the existing like adapter sees the
                // new rows.
                mLifeStyleLikeList.clear();
                if (!Tool.isEmpty(pData.getRows())) {
                    mLifeStyleLikeList.addAll(pData.getRows());
                }
                // Comments are requested only after the like response, so the two loads never run
                // at once and the progress dialog is closed just once.
                showBlogLikeList();

                //加载Comment列表，起始位置0，个数最大值
                pullLiftStyleCommentList(0, mCommentPageCount);
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                Log.e(TAG, msg);
                // The comment load still runs when the like load fails, so a like error does not
                // leave the progress dialog open.
                pullLiftStyleCommentList(0, mCommentPageCount);
            }
        });
    }

    /**
     * Loads pCount comments from row pStartRow and appends them; used with row 0 by initData and
     * with the loaded count by moreCommentClick.
     */
    private void pullLiftStyleCommentList(int pStartRow, int pCount) {
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        lifeStyleManager.pullLifeStyleCommentList(pStartRow, pCount, mLifeStyle.getId(),
                new ManagerCallBack<BlogCommentListReturn.PageDataList>() {
                    @Override
                    public void onSuccess(BlogCommentListReturn.PageDataList pData) {
                        super.onSuccess(pData);
                        // The page is appended to what is already loaded; the adapter and the
                        // "more" link are updated inside showBlogCommentList.
                        showBlogCommentList(pData.getRows());
                        cancelDialogCircularProgress();
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        super.onFailure(error, msg);
                        // On failure the already loaded comments stay on screen and only the error
                        // is logged.
                        cancelDialogCircularProgress();
                        Log.e(TAG, msg);
                    }
                });
    }

    /**
     * Fills the parts that come straight from mLifeStyle: avatar, one photo or a photo grid, and
     * the scroll listener; it sends no request for likes or comments.
     */
    private void showData() {
        mBinding.setLifeStyle(mLifeStyle);
        // With no text content, the avatar's bottom margin is removed so no empty gap remains
        // where the text would be.
        if(Tool.isEmpty(mLifeStyle.getLifeStyleContent())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivFace.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mBinding.ivFace.setLayoutParams(layoutParams);
        }
        //加载头像
        StringBuffer url = new StringBuffer("http://photos.example/");
        // The avatar address is the photo host followed by the stored head photo path.
        url.append(mLifeStyle.getHeadPhotoPath());
        // When the path has a file suffix, "!t", the face scale and the suffix again are appended;
        // e.g. a path "u/a.jpg" with scale 200 ends as "u/a.jpg!t200.jpg". A path without a suffix
        // is loaded as is.
        String ext = Tool.getFileSuffix(mLifeStyle.getHeadPhotoPath());
        if (!Tool.isEmpty(ext)) {
            ext = new StringBuffer(".").append(ext).toString();
            url.append("!t").append(Common.mFaceScale).append(ext);
        }
        // Rounds the avatar's corners by 10 pixels, and the default face shows until the image
        // loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        GlideApp.with(this).load(url.toString()).placeholder(R.mipmap.ic_default_face).apply(requestOptions).into(mBinding.ivFace);
        //加载单个图片
        String singlePath = mLifeStyle.getSingleBlogPhotoPath();
        // A single photo is shown in ivPhoto only when a single-photo path is present; it is first
        // sized as a square of mBlogSinglePhotoWH.
        if (!Tool.isEmpty(singlePath)) {
            LinearLayout.LayoutParams singleLayoutParams = (LinearLayout.LayoutParams) mBinding.ivPhoto.getLayoutParams();
            singleLayoutParams.width = Common.mBlogSinglePhotoWH;
            singleLayoutParams.height = Common.mBlogSinglePhotoWH;
            mBinding.ivPhoto.setLayoutParams(singleLayoutParams);
            // Unlike the avatar and the grid photos, this path is used without the host prefix,
            // with only the scale suffix added in the same way as the avatar.
            StringBuffer stringBuffer = new StringBuffer(singlePath);
            String singleExt = Tool.getFileSuffix(singlePath);
            if (!Tool.isEmpty(singleExt)) {
                singleExt = new StringBuffer(".").append(singleExt).toString();
                stringBuffer.append("!t").append(Common.mBlogPhotoSingleScale).append(singleExt);
            }
            RequestOptions requestOptions1 = new RequestOptions().placeholder(R.mipmap.pic_blog_holder).error(R.mipmap.pic_blog_holder);
            // The bitmap is loaded into a custom target so the view can be resized to the image's
            // aspect ratio before it is shown.
            Glide.with(this).asBitmap().load(stringBuffer.toString()).apply(requestOptions1).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)mBinding.ivPhoto.getLayoutParams();
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    // The longer side is set to mBlogSinglePhotoWH and the other is scaled with
                    // it. With a size of 300, an 800x600 bitmap gives 300x225, and a 600x800 one
                    // gives 225x300; multiplying before dividing keeps the integer result exact up
                    // to truncation.
                    if(width >= height) {
                        linearParams.width = Common.mBlogSinglePhotoWH;
                        linearParams.height = Common.mBlogSinglePhotoWH * height / width;
                    } else {
                        linearParams.height = Common.mBlogSinglePhotoWH;
                        linearParams.width = Common.mBlogSinglePhotoWH * width / height;
                    }

                    mBinding.ivPhoto.setLayoutParams(linearParams);
                    mBinding.ivPhoto.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // The placeholder and error drawables are set by hand because a custom target
                    // does not draw them itself.
                    mBinding.ivPhoto.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mBinding.ivPhoto.setImageDrawable(errorDrawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    mBinding.ivPhoto.setImageDrawable(placeholder);
                }
            });
        }

        //加载多张图
        if (mLifeStyle.getPhotoCount() > 1) {
            String[] strArray = mLifeStyle.getLifeStylePhotos().split(",");
            ArrayList<String> pathList = new ArrayList<>();
            for (int i = 0; i < strArray.length; i++) {
                pathList.add("http://photos.example/" + strArray[i]);
            }
            RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(
                    this,
                    pathList,
                    R.layout.layout_blog_photo_item,
                    47,
                    4,
                    "VIEW_GRID",
                    Common.mBlog.spanCount,
                    Common.mBlog.itemWH
            );
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvPhotoList.setLayoutManager(linearLayoutManager);
            // The grid manager, with the adapter's span count, replaces the linear one set just
            // above and is the one that lays out the photos.
            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, recyclerViewAdapter.getSpanCount());
            mBinding.rvPhotoList.setLayoutManager(gridLayoutManager);
            mBinding.rvPhotoList.setAdapter(recyclerViewAdapter);
            // Old decorations are removed first because showData runs again on every new intent,
            // and added GridItemDecoration spacing would otherwise stack.
            while (mBinding.rvPhotoList.getItemDecorationCount() > 0) {
                mBinding.rvPhotoList.removeItemDecorationAt(0);
            }
            mBinding.rvPhotoList.addItemDecoration(new GridItemDecoration(Common.mBlog.spanCount, Common.mBlog.itemSpacing, true));
            recyclerViewAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding pBinding, int pPosition) {
                    // A tap opens the gallery with the whole path list, starting at the tapped
                    // position.
                    if (pathList.size() > 0) {
                        Intent intent = new Intent(BlogDetailActivity.this, GalleryPathActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pathList", pathList);
                        intent.putExtras(bundle);
                        intent.putExtra("curIndex", pPosition);
                        BlogDetailActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void onLongItemClick(ViewDataBinding pBinding, int pPosition) {

                }
            });
        }

        // Any scroll while the comment bar is open hides the bar and the keyboard.
        mBinding.osvMain.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                if(mBinding.llComment.getVisibility() == View.VISIBLE) {
                    hideEditText();
                }
            }
        });
    }

    /**
     * 展示Blog的Like列表，头像
     */
    private void showBlogLikeList() {
        //显示列表数据
        if (Tool.isEmpty(mLifeStyleLikeList)) {
            // The like section is hidden when there are no likers at all.
            mBinding.llBlogLikeContainer.setVisibility(View.GONE);
        } else {
            mBinding.llBlogLikeContainer.setVisibility(View.VISIBLE);
            // The "more" link shows only when the result filled both requested rows, because a
            // shorter result means every liker is already shown.
            mBinding.tvBlogLikeMore.setVisibility(mLifeStyleLikeList.size() >= Common.mBlogLike.spanCount * 2 ? View.VISIBLE : View.GONE);
        }
        // The adapter and grid are built once; later calls only hand the refilled list to setData,
        // and the spacing decoration is therefore added only once.
        if (mRecyclerViewAdapterBlogLike == null) {
            mRecyclerViewAdapterBlogLike = new RecyclerViewAdapter(
                    this,
                    mLifeStyleLikeList,
                    R.layout.layout_blog_like_item,
                    39,
                    4,
                    "VIEW_GRID",
                    Common.mBlogLike.spanCount,
                    Common.mBlogLike.itemWH
            );
            //RecyclerView的适配器绑定监听
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvLikeList.setLayoutManager(linearLayoutManager);
            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, mRecyclerViewAdapterBlogLike.getSpanCount());
            mBinding.rvLikeList.setLayoutManager(gridLayoutManager);
            mBinding.rvLikeList.setAdapter(mRecyclerViewAdapterBlogLike);
            mBinding.rvLikeList.addItemDecoration(new GridItemDecoration(
                    Common.mBlogLike.spanCount, Common.mBlogLike.itemSpacing, true));
        } else {
            mRecyclerViewAdapterBlogLike.setData(mLifeStyleLikeList);
        }

        //每次都重新设置条目点击监听
        mRecyclerViewAdapterBlogLike.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
            @Override
            public void onItemClick(ViewDataBinding pBinding, int pPosition) {
                if (mLifeStyleLikeList.size() > 0) {
                    // Tapping one's own avatar in the like grid does nothing; any other liker
                    // opens that user's profile.
                    if (!MyApplication.mUser.getId().equals(mLifeStyleLikeList.get(pPosition).getUserId())) {
                        hideEditText();//编辑框隐藏
                        Intent intent = new Intent(BlogDetailActivity.this, FriendProfileActivity.class);
                        intent.putExtra("userId", mLifeStyleLikeList.get(pPosition).getUserId());
                        intent.putExtra("from", BlogDetailActivity.class.getSimpleName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
                        BlogDetailActivity.this.startActivity(intent);
                    }
                }
            }

            @Override
            public void onLongItemClick(ViewDataBinding pBinding, int pPosition) {

            }
        });
    }

    /**
     * 展示Blog的Comment数据列表
     */
    private void showBlogCommentList(List<LifeStyleComment> pList) {
        // An empty or missing page appends nothing and leaves the "more" link as it was, so
        // repeated empty loads do not hide it.
        if (!Tool.isEmpty(pList)) {
            mLifeStyleCommentList.addAll(pList);
            // A full page (10 comments) means more may exist; a shorter page means the end was
            // reached.
            if(pList.size() == mCommentPageCount) {
                mBinding.tvCommentMore.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCommentMore.setVisibility(View.GONE);
            }
        }
        // The section's visibility depends on everything loaded so far, not only on the last page.
        if (Tool.isEmpty(mLifeStyleCommentList)) {
            mBinding.llBlogCommentContainer.setVisibility(View.GONE);
        } else {
            mBinding.llBlogCommentContainer.setVisibility(View.VISIBLE);
        }

        // The comment adapter is created once with mLifeStyleCommentList and then only updated, so
        // later pages and new comments go into the same list object.
        if (mRecyclerViewAdapterBlogComment == null) {
            mRecyclerViewAdapterBlogComment = new RecyclerViewAdapter(
                    this,
                    null,
                    mLifeStyleCommentList,
                    R.layout.layout_blog_comment_item,
                    38,
                    4,
                    -1);
            // The comment list keeps a layout manager that cannot scroll, so the outer scroll view
            // handles all scrolling.
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mBinding.rvCommentsList.setLayoutManager(linearLayoutManager);
            mBinding.rvCommentsList.setAdapter(mRecyclerViewAdapterBlogComment);
        } else {
            mRecyclerViewAdapterBlogComment.setData(mLifeStyleCommentList);
        }
    }

    //**************************RecyclerView点击回调***************************

    //layout_blog_comment_item.xml设置的View的回调, 不是本人则跳转到FriendProfile
    @Override
    public void itemClick1(View pView, Object pObject) {
        // The comment item layout passes the commenter's id as the object; toString turns it into
        // the id string.
        String userId = pObject.toString();
        Log.i(TAG, "userId = " + userId);
        // Tapping one's own name or avatar in a comment does nothing; any other commenter opens
        // their profile.
        if(!MyApplication.mUser.getId().equals(userId)) {
            hideEditText();
            Intent intent = new Intent(this, FriendProfileActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("from", BlogDetailActivity.class.getSimpleName());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
            this.startActivity(intent);
        }
    }

    //**************************BlogDetailActivity按钮点击回调***************************
    public void faceClick(View pView) {
        // Tapping the author's avatar opens the author's profile, except on one's own post.
        if(!MyApplication.mUser.getId().equals(mLifeStyle.getUserId())) {
            hideEditText();
            Intent intent = new Intent(this, FriendProfileActivity.class);
            intent.putExtra("userId", mLifeStyle.getUserId());
            intent.putExtra("from", BlogDetailActivity.class.getSimpleName());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
            this.startActivity(intent);
        }
    }

    /**
     * Menu -> ViewProfile, Report
     */
    public void menuClick(View pView) {
        // The comment bar is closed before the menu opens so the keyboard does not stay over the
        // dialog.
        hideEditText();

        List<BaseModel> baseModels = new ArrayList<>();//自定义模型数据集合
        BaseModel baseModel1 = new BaseModel("1", getString(R.string.view_profile));//Profile
        BaseModel baseModel2 = new BaseModel("2", getString(R.string.report));//Report
        baseModels.add(baseModel1);
        baseModels.add(baseModel2);
        DialogCenterMenu dp = new DialogCenterMenu(this);
        dp.setData(this, baseModels, R.layout.dialog_center_menu_item, 5)
                .setOnCancelClickListener(v -> cancelDialogAlert())
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // "1" opens the author's profile and "2" opens the report screen for the
                        // author; the dialog is closed in both cases.
                        switch (view.getTag().toString()) {
                            case "1":
                                Intent intent = new Intent(BlogDetailActivity.this, FriendProfileActivity.class);
                                intent.putExtra("userId", mLifeStyle.getUserId());
                                intent.putExtra("from", BlogDetailActivity.class.getSimpleName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
                                BlogDetailActivity.this.startActivity(intent);
                                break;
                            case "2":
                                Intent reportIntent = new Intent(BlogDetailActivity.this, ReportUserActivity.class);
                                reportIntent.putExtra("userId", mLifeStyle.getUserId());
                                reportIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
                                BlogDetailActivity.this.startActivity(reportIntent);
                                break;
                        }
                        cancelDialogAlert();
                    }
                });
        showCenterMenuDialogAlert(dp, true, true);
    }

    /**
     * Opens the single photo full screen; the path is passed without the host prefix or scale
     * suffix added in showData.
     */
    public void singleBlogPhotoClick(View pView) {
        hideEditText();
        //查看大图
        String singlePath = mLifeStyle.getSingleBlogPhotoPath();
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(singlePath);
        Intent intent = new Intent(this, GalleryPathActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pathList", pathList);
        intent.putExtras(bundle);
        intent.putExtra("curIndex", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//不要和FLAG_ACTIVITY_NO_HISTORY一起用
        this.startActivity(intent);
    }

    public void likeClick(View pView) {
        // Users cannot like their own post; the method returns before a progress dialog or request
        // starts.
        if(mLifeStyle.getUserId().equals(MyApplication.mUser.getId())) {
            return;
        }
        //进度
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        // The stored isHasLiked flag decides between unlike and like, and each success flips it,
        // so repeated taps alternate.
        if(mLifeStyle.isHasLiked()) {
            //取消点赞
            LifeStyleManager manager = new LifeStyleManager();
            manager.unLikeLifeStyle(mLifeStyle.getId(), new ManagerCallBack<String>(){
                @Override
                public void onSuccess(String nothing) {
                    super.onSuccess(nothing);
                    // Marks the post as changed so goBack returns it to the caller with the new
                    // count and state.
                    mDataChanged = true;
                    int newLikeTotals = mLifeStyle.getLikesTotal() - 1;
                    // Clamped at zero: a stored total of 0 would become -1 and is saved as 0.
                    mLifeStyle.setLikesTotal(newLikeTotals < 0 ? 0 : newLikeTotals);
                    mLifeStyle.setHasLiked(false);
                    mBinding.setLifeStyle(mLifeStyle);
                    // Reloads the like grid; null means no rating dialog is checked, and the
                    // refresh callback closes the progress dialog.
                    refreshStyleLike(null);
                }

                @Override
                public void onFailure(int error, String msg) {
                    super.onFailure(error, msg);
                    showToast(msg);
                    // On failure the count and liked state stay as they were.
                    cancelDialogCircularProgress();
                }
            });
        } else {
            //点赞
            LifeStyleManager manager = new LifeStyleManager();
            manager.likeLifeStyle(mLifeStyle.getId(), new ManagerCallBack<LifeStyleLikeReturn>(){
                @Override
                public void onSuccess(LifeStyleLikeReturn lifeStyleLikeReturn) {
                    super.onSuccess(lifeStyleLikeReturn);
                    mDataChanged = true;
                    int newLikeTotals = mLifeStyle.getLikesTotal() + 1;
                    // Same clamp as for unlike; here it only matters if the count wraps past the
                    // int maximum.
                    mLifeStyle.setLikesTotal(newLikeTotals < 0 ? 0 : newLikeTotals);
                    mLifeStyle.setHasLiked(true);
                    mBinding.setLifeStyle(mLifeStyle);
                    // Passes the like response on so the refresh can decide whether to show the
                    // rating dialog.
                    refreshStyleLike(lifeStyleLikeReturn);
                }

                @Override
                public void onFailure(int error, String msg) {
                    super.onFailure(error, msg);
                    showToast(msg);
                    cancelDialogCircularProgress();
                }
            });
        }
    }

    /**
     * Reloads the first two rows of likers after a like or unlike, closes the progress dialog, and
     * then may open the rating dialog.
     */
    private void refreshStyleLike(LifeStyleLikeReturn pLifeStyleLikeReturn) {
        //加载Like列表，起始位置0，个数最大值
        LifeStyleManager lifeStyleManager = new LifeStyleManager();
        lifeStyleManager.pullLifeStyleLikeList(0, Common.mBlogLike.spanCount * 2, mLifeStyle.getId(), new ManagerCallBack<BlogLikeListReturn.PageDataList>() {
            @Override
            public void onSuccess(BlogLikeListReturn.PageDataList pData) {
                super.onSuccess(pData);
                mLifeStyleLikeList.clear();
                if (!Tool.isEmpty(pData.getRows())) {
                    mLifeStyleLikeList.addAll(pData.getRows());
                }
                showBlogLikeList();
                cancelDialogCircularProgress();
                // The rating dialog shows only after a like whose response asks for it, and does
                // so whether or not the list reload succeeds.
                if(pLifeStyleLikeReturn != null && pLifeStyleLikeReturn.isShowValuationDialog()) {
                    showValuationDialog();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                Log.e(TAG, msg);
                cancelDialogCircularProgress();
                if(pLifeStyleLikeReturn != null && pLifeStyleLikeReturn.isShowValuationDialog()) {
                    showValuationDialog();
                }
            }
        });

    }

    /**
     * 评论
     */
    public void commentClick(View pView) {
        //编辑框打开
        mBinding.llComment.setVisibility(View.VISIBLE);
        // Focus is granted and requested before the keyboard call so the soft input opens on the
        // comment field.
        mBinding.etComment.setFocusable(true);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mBinding.etComment, 0);
    }

    public void sendCommentClick(View pView){
        String commentContent = mBinding.etComment.getText().toString();
        // Empty text sends nothing and shows no progress dialog.
        if(Tool.isEmpty(commentContent)) {
            return;
        }
        //进度
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        //请求服务器
        LifeStyleManager manager = new LifeStyleManager();
        manager.commentLifeStyle(mLifeStyle.getId(), commentContent, new ManagerCallBack<LifeStyleComment>(){
            @Override
            public void onSuccess(LifeStyleComment comment) {
                super.onSuccess(comment);
                // Marks the post as changed so goBack returns the higher comment count.
                mDataChanged = true;
                hideEditText();//发送成功, 隐藏编辑框对话框
                // The field is cleared only on success, so a failed send keeps the typed text for
                // retry.
                mBinding.etComment.setText("");
                int newCommentTotals = mLifeStyle.getCommentsTotal() + 1;
                mLifeStyle.setCommentsTotal(newCommentTotals < 0 ? 0 : newCommentTotals);
                mBinding.setLifeStyle(mLifeStyle);
                //更新Comment列表数据
                if(mBinding.tvCommentMore.getVisibility() != View.VISIBLE) {
                    // The returned comment is given the current user's name and head photo before
                    // it is shown.
                    comment.setUserName(MyApplication.mUser.getUserName());
                    comment.setHeadPhotoPath(MyApplication.mUser.getHeadPhotoPath());
                    mLifeStyleCommentList.add(comment);
                    if (Tool.isEmpty(mLifeStyleCommentList)) {
                        mBinding.llBlogCommentContainer.setVisibility(View.GONE);
                    } else {
                        mBinding.llBlogCommentContainer.setVisibility(View.VISIBLE);
                    }
                    // This repeats the adapter setup from showBlogCommentList, because the first
                    // comment on a post with no comments arrives before any adapter exists.
                    if (mRecyclerViewAdapterBlogComment == null) {
                        mRecyclerViewAdapterBlogComment = new RecyclerViewAdapter(
                                BlogDetailActivity.this,
                                null,
                                mLifeStyleCommentList,
                                R.layout.layout_blog_comment_item,
                                38,
                                4,
                                -1);
                        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(BlogDetailActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mBinding.rvCommentsList.setLayoutManager(linearLayoutManager);
                        mBinding.rvCommentsList.setAdapter(mRecyclerViewAdapterBlogComment);
                    } else {
                        mRecyclerViewAdapterBlogComment.setData(mLifeStyleCommentList);
                    }
                }
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                showToast(msg);
                // On failure the comment bar stays open with its text.
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * 所有Comment按钮被点击
     */
    public void moreCommentClick(View pView){
        // Shows the progress dialog that the comment callback later closes.
        new Handler(getMainLooper()).post(() -> {
            showDialogCirculeProgress(BlogDetailActivity.this, getString(R.string.time_out_and_try_again_later), 30 * 1000, null);//进度滚动条
        });
        // The next page starts after the comments already loaded; with 10 loaded it asks for rows
        // 10 to 19.
        pullLiftStyleCommentList(mLifeStyleCommentList.size(), mCommentPageCount);
    }

    /**
     * 所有Like按钮被点击
     * 弹起Dialog列表
     */
    public void moreLikeClick(View pView) {
        // The like dialog is given the post id and loads the full list of likers itself.
        DialogLikeList dialogLikeList = new DialogLikeList(this);
        dialogLikeList.setTitle("All Likes")
                .setLifeStyleId(mLifeStyle.getId());
        //自定义View的特殊操作
        cancelDialogAlert();
        // The dialog is attached to the app's current activity when that one is still alive, and
        // to this activity otherwise.
        if (Tool.isLiving(MyApplication.mInstance.mCurActivity)) {
            mDialog = new Dialog(MyApplication.mInstance.mCurActivity, R.style.DialogMenuStyle);
        } else {
            mDialog = new Dialog(this, R.style.DialogMenuStyle);
        }
        mDialog.setContentView(dialogLikeList);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The window is shown before its attributes are changed, and those changes then apply to
        // the open dialog.
        mDialog.show();
        Window windowLift = mDialog.getWindow();
        windowLift.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams paramsLift = windowLift.getAttributes();
        paramsLift.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The dialog spans the screen width and half the screen height.
        paramsLift.height = Common.SCREEN_HEIGHT / 2;
        paramsLift.windowAnimations = R.style.DialogMenuStyle;
        windowLift.setAttributes(paramsLift);
    }

    //***********************************原生控件操作****************************************
    /**
     * 隐藏编辑框
     */
    private void hideEditText() {
        // Hides the comment bar and closes the keyboard using the decor view's window token, which
        // works whichever view has focus.
        mBinding.llComment.setVisibility(View.GONE);
        InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
    }

    /**
     * 主页返回
     */
    private void goBack() {
        // A result is set only after a like, unlike or comment succeeded; otherwise the caller
        // gets the default result and no data.
        if(mDataChanged) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("lifeStyle", mLifeStyle);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        // The keyboard is hidden before finishing so it does not stay over the screen below.
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title bar's back arrow, so the result is
        // set either way.
        goBack();
    }

    //编辑Blog完成后关闭当前页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit launched with request code 11 closes this screen, and then
        // without setting a result.
        if(resultCode == RESULT_OK) {
            if(requestCode == 11) {
                BlogDetailActivity.this.finish();
            }
        }
    }
}
