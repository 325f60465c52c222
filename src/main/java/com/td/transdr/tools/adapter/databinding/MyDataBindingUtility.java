/*
 * Static helpers that push model data into Android views: they attach RecyclerView and ViewPager
 * adapters with a vertical-list or grid layout, load local or remote images through Glide with
 * fallbacks and thumbnail-suffixed URLs, show names with VIP icons and verified badges, summarise
 * chat messages and format their times, and convert between int and String as an inverse pair.
 * Several helpers keep per-view state in the view's tag: the avatar loader stores the user id, the
 * single-photo loader's callbacks compare the tag with their path, and the photo grid keeps its
 * adapter there so a repeat call reuses it.
 */
package com.td.transdr.tools.adapter.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.InverseMethod;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.td.transdr.R;
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.DateFormatConfig;
import com.td.transdr.tools.GlideApp;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.album.GridViewItemInfo;
import com.td.transdr.tools.album.ImageBucket;
import com.td.transdr.tools.album.ImageItem;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyDataBindingUtility {

    private static final String TAG = MyDataBindingUtility.class.getSimpleName();

    /**
     * A vertical linear manager is installed before the adapter is attached. Only an adapter
     * reporting the view type "VIEW_GRID" then has it swapped for a grid using the adapter's own
     * span count; any other type stays a vertical list.
     */
    public static void setRecyclerViewAdapter(RecyclerView aRecyclerView, RecyclerViewAdapter aRecyclerViewAdapter) {
        aRecyclerView.setLayoutManager(new LinearLayoutManager(aRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        aRecyclerView.setAdapter(aRecyclerViewAdapter);
        if ("VIEW_GRID".equals(aRecyclerViewAdapter.getViewType())) {
            aRecyclerView.setLayoutManager(new GridLayoutManager(aRecyclerView.getContext(), aRecyclerViewAdapter.getSpanCount()));
        }
    }
    
    /**
     * Same set-up as setRecyclerViewAdapter, applied to the paging adapter's view type and span
     * count.
     */
    public static void setPagingRecyclerViewAdapter(RecyclerView aRecyclerView, PagingRecyclerViewAdapter aPagingRecyclerViewAdapter) {
        aRecyclerView.setLayoutManager(new LinearLayoutManager(aRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        aRecyclerView.setAdapter(aPagingRecyclerViewAdapter);
        if ("VIEW_GRID".equals(aPagingRecyclerViewAdapter.getViewType())) {
            aRecyclerView.setLayoutManager(new GridLayoutManager(aRecyclerView.getContext(), aPagingRecyclerViewAdapter.getSpanCount()));
        }
    }

    /**
     * The cover's thumbnail is preferred when its path is non-empty and the file exists; otherwise
     * the original cover is used if that file exists. If neither qualifies, the path stays null
     * and Glide has only the placeholder to show.
     */
    public static void showImage(ImageView aImageView, ImageBucket aImageBucket, int aDefaultImage) {
        String tImagePath = null;
        if (!Tool.isEmpty(aImageBucket.getCoverThumbnailPath())) {
            File tFile = new File(aImageBucket.getCoverThumbnailPath());
            if (tFile != null && tFile.exists()) {
                tImagePath = aImageBucket.getCoverThumbnailPath();
            } else if (!Tool.isEmpty(aImageBucket.getCoverOriginalPath())) {
                File tFile1 = new File(aImageBucket.getCoverOriginalPath());
                if (tFile1 != null && tFile1.exists()) {
                    tImagePath = aImageBucket.getCoverOriginalPath();
                }
            }
        } else if (!Tool.isEmpty(aImageBucket.getCoverOriginalPath())){
            File tFile1 = new File(aImageBucket.getCoverOriginalPath());
            if (tFile1 != null && tFile1.exists()) {
                tImagePath = aImageBucket.getCoverOriginalPath();
            }
        }
        GlideApp.with(aImageView.getContext()).load(tImagePath).placeholder(aDefaultImage).centerCrop().into(aImageView);
    }

    /**
     * Same fallback as the bucket overload, one image level down: an existing thumbnail file
     * first, then an existing full image file, else a null path that leaves only the placeholder.
     */
    public static void showImage(ImageView aImageView, ImageItem aImageItem, int aDefaultImage) {
        String tImagePath = null;
        if (!Tool.isEmpty(aImageItem.getThumbnailPath())) {
            File tFile = new File(aImageItem.getThumbnailPath());
            if (tFile != null && tFile.exists()) {
                tImagePath = aImageItem.getThumbnailPath();
            } else if (!Tool.isEmpty(aImageItem.getImagePath())) {
                File tFile1 = new File(aImageItem.getImagePath());
                if (tFile1 != null && tFile1.exists()) {
                    tImagePath = aImageItem.getImagePath();
                }
            }
        } else if (!Tool.isEmpty(aImageItem.getImagePath())){
            File tFile1 = new File(aImageItem.getImagePath());
            if (tFile1 != null && tFile1.exists()) {
                tImagePath = aImageItem.getImagePath();
            }
        }
        GlideApp.with(aImageView.getContext()).load(tImagePath).placeholder(aDefaultImage).centerCrop().into(aImageView);
    }

    /**
     * A local file wins only if it still exists on disk; otherwise the remote path is loaded. When
     * both are empty the method does nothing, so the view keeps whatever it showed before.
     */
    public static void showImage(ImageView aImageView, String aImagePath, String aFilePath, int aDefaultImage) {
        if (!Tool.isEmpty(aFilePath) && new File(aFilePath).exists()) {
            GlideApp.with(aImageView.getContext()).load(new File(aFilePath)).placeholder(aDefaultImage).centerInside().into(aImageView);
        } else if (!Tool.isEmpty(aImagePath)) {
            GlideApp.with(aImageView.getContext()).load(aImagePath).placeholder(aDefaultImage).centerInside().into(aImageView);
        }
    }

    /**
     * Branches are tried in order: the add-photo icon when aUsePlus is set and there is neither a
     * real remote path nor a local path; then an existing local file; then the remote path,
     * thumbnail-suffixed; last, the default image set as background. A non-empty local path whose
     * file is gone falls through to the remote path. aUsePlus also selects centre-crop; without it
     * the rounded-corner options are applied instead.
     */
    public static void showImage(ImageView aImageView, String aImagePath, String aFilePath, String aThumbnailScale, boolean aUsePlus, int aUsePlusWh, int aDefaultImage) {
        // A positive aUsePlusWh forces a square of that many pixels; zero or less keeps the
        // layout's own size.
        if (aUsePlusWh > 0) {
            ViewGroup.LayoutParams lp = aImageView.getLayoutParams();
            lp.width = aUsePlusWh;
            lp.height = aUsePlusWh;
            aImageView.setLayoutParams(lp);
        }

        Log.i(TAG, "[imgUrl,imgLocalUrl]=[" + aImagePath + "," + aFilePath + "]");

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // A remote path equal to the bare host prefix counts as empty, just like a null or blank
        // one.
        if (aUsePlus && (Tool.isEmpty(aImagePath) || "http://media-host.example/".equals(aImagePath)) && Tool.isEmpty(aFilePath)) {
            GlideApp.with(aImageView.getContext())
                    .load(R.mipmap.ic_add_photo)
                    .placeholder(aDefaultImage)
                    .centerCrop()
                    .into(aImageView);
        } else if (!Tool.isEmpty(aFilePath) && new File(aFilePath).exists()) {
            if (aUsePlus) {
                GlideApp.with(aImageView.getContext()).load(new File(aFilePath)).placeholder(aDefaultImage).centerCrop().into(aImageView);
            } else {
                GlideApp.with(aImageView.getContext()).load(new File(aFilePath)).placeholder(aDefaultImage).apply(options).into(aImageView);
            }
        } else if (!Tool.isEmpty(aImagePath)) {
            // Thumbnail URL form: <path>!t<scale>.<suffix>
            StringBuffer urlSb = new StringBuffer(aImagePath);
            // With scale "200" and a suffix of "jpg", ".../a.jpg" becomes ".../a.jpg!t200.jpg"; an
            // empty scale or a path with no suffix leaves the URL unchanged.
            if (!Tool.isEmpty(aThumbnailScale)) {
                String tImagePathSuffix = Tool.getFileSuffix(aImagePath);
                if (!Tool.isEmpty(tImagePathSuffix)) {
                    tImagePathSuffix = new StringBuffer(".").append(tImagePathSuffix).toString();
                    urlSb.append("!t");
                    urlSb.append(aThumbnailScale);
                    urlSb.append(tImagePathSuffix);
                }
            }
            Log.i(TAG, "showImage image path = " + urlSb.toString());
            if (aUsePlus) {
                GlideApp.with(aImageView.getContext()).load(urlSb.toString()).placeholder(aDefaultImage).centerCrop().into(aImageView);
            } else {
                GlideApp.with(aImageView.getContext()).load(urlSb.toString()).placeholder(aDefaultImage).apply(options).into(aImageView);
            }
        } else {
            // Without any source Glide is not called, and the default goes in as the view
            // background rather than its image.
            aImageView.setBackgroundResource(aDefaultImage);
        }
    }
    
    public static void showBlogUserFace(ImageView aImageView, LifeStyle aLifeStyle, boolean aBottomMargin, int aDefaultImage) {
        // The cast requires the view to sit in a RelativeLayout; the flag toggles a bottom margin
        // of the x5 dimension or none.
        RelativeLayout.LayoutParams tRl = (RelativeLayout.LayoutParams) aImageView.getLayoutParams();
        if (aBottomMargin) {
            tRl.bottomMargin = aImageView.getContext().getResources().getDimensionPixelSize(R.dimen.x5);
        } else {
            tRl.bottomMargin = 0;
        }
        aImageView.setLayoutParams(tRl);

        // The tag is cleared before the load starts and set to the author's user id afterwards, on
        // both branches.
        aImageView.setTag(null);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Without a head photo the default resource itself is loaded, with the same rounded
        // corners as a real avatar.
        if (Tool.isEmpty(aLifeStyle.getHeadPhotoPath())) {
            GlideApp.with(aImageView.getContext()).load(aDefaultImage).apply(options).into(aImageView);
            aImageView.setTag(aLifeStyle.getUserId());
        } else {
            // The avatar URL is the host prefix plus the stored path, then "!t", Common.mFaceScale
            // and the dotted suffix when the path has one; this is the same thumbnail form that
            // showImage builds.
            StringBuffer tUrlSb = new StringBuffer("http://media-host.example/");
            tUrlSb.append(aLifeStyle.getHeadPhotoPath());
            String tHeadPhotoFileSuffix = Tool.getFileSuffix(aLifeStyle.getHeadPhotoPath());
            if (!Tool.isEmpty(tHeadPhotoFileSuffix)) {
                tHeadPhotoFileSuffix = new StringBuffer(".").append(tHeadPhotoFileSuffix).toString();
                tUrlSb.append("!t");
                tUrlSb.append(Common.mFaceScale);
                tUrlSb.append(tHeadPhotoFileSuffix);
            }
            GlideApp.with(aImageView.getContext()).load(tUrlSb.toString()).placeholder(aDefaultImage).apply(options).into(aImageView);
            aImageView.setTag(aLifeStyle.getUserId());
        }
    }

    /**
     * The resource goes through Glide, which can decode and play animated GIFs, centred inside the
     * view without cropping.
     */
    public static void showGif(ImageView aImageView, int aResource) {
        GlideApp.with(aImageView.getContext()).load(aResource).centerInside().into(aImageView);
    }

    /**
     * A null user leaves the view untouched. VIP users get the ic_vip drawable on the right at x15
     * by x15; other users pass -1 in its place with the same sizes.
     */
    public static void showUserName(TextView aView, User aUser) {
        if (aUser != null) {
            aView.setText(aUser.getShowName());
            if (aUser.isVipFlag()) {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, R.mipmap.ic_vip, R.dimen.x15, R.dimen.x15);
            } else {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, -1, R.dimen.x15, R.dimen.x15);
            }
        }
    }

    /**
     * Only the status "verified" shows the badge, and any other non-empty status hides the view; a
     * null user or a null or empty status leaves visibility as it was, which a recycled view would
     * carry over.
     */
    public static void showVerify(AppCompatImageView aView, User aUser) {
        if (aUser != null) {
            if (!Tool.isEmpty(aUser.getVerifiedStatus())) {
                switch (aUser.getVerifiedStatus()) {
                    case "verified":
                        aView.setVisibility(View.VISIBLE);
                        aView.setImageResource(R.mipmap.ic_verified);
                        break;
                    default:
                        aView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Same as the User overload of showUserName, reading the name and VIP flag from the post
     * instead.
     */
    public static void showBlogUserName(TextView aView, LifeStyle aLifeStyle) {
        if (aLifeStyle != null) {
            aView.setText(aLifeStyle.getUserName());
            if (aLifeStyle.isVipFlag()) {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, R.mipmap.ic_vip, R.dimen.x15, R.dimen.x15);
            } else {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, -1, R.dimen.x15, R.dimen.x15);
            }
        }
    }

    /**
     * Same rule as the User overload: "verified" shows the badge, another non-empty status hides
     * it, and an empty one changes nothing.
     */
    public static void showVerify(AppCompatImageView aView, LifeStyle aLifeStyle) {
        if (aLifeStyle != null) {
            if (!Tool.isEmpty(aLifeStyle.getVerifiedStatus())) {
                switch (aLifeStyle.getVerifiedStatus()) {
                    case "verified":
                        aView.setVisibility(View.VISIBLE);
                        aView.setImageResource(R.mipmap.ic_verified);
                        break;
                    default:
                        aView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Comment names use the smaller x11 icon size instead of x15.
     */
    public static void showBlogCommentUserName(TextView aView, LifeStyleComment aLifeStyleComment) {
        if (aLifeStyleComment != null) {
            aView.setText(aLifeStyleComment.getUserName());
            if (aLifeStyleComment.isVipFlag()) {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, R.mipmap.ic_vip, R.dimen.x11, R.dimen.x11);
            } else {
                Tool.setDrawableRightIconSize(aView.getContext(), aView, -1, R.dimen.x11, R.dimen.x11);
            }
        }
    }

    /**
     * An empty path returns before the view is resized or touched. Otherwise the box starts as a
     * Common.mBlogSinglePhotoWH square, which requires LinearLayout parameters, and the image is
     * fetched as a bitmap into a custom target so its real proportions can reshape that box.
     */
    public static void showBlogSinglePhotoThumbnail(ImageView aImageView, String aLifeStyleSinglePhotoPath, String aThumbnailScale, int aDefaultImage) {
        if (Tool.isEmpty(aLifeStyleSinglePhotoPath)) {
            return ;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aImageView.getLayoutParams();
        layoutParams.width = Common.mBlogSinglePhotoWH;
        layoutParams.height = Common.mBlogSinglePhotoWH;
        aImageView.setLayoutParams(layoutParams);

        StringBuffer imagePathSb = new StringBuffer(aLifeStyleSinglePhotoPath);
        if (!Tool.isEmpty(aThumbnailScale)) {
            String tImagePathSuffix = Tool.getFileSuffix(aLifeStyleSinglePhotoPath);
            if (!Tool.isEmpty(tImagePathSuffix)) {
                tImagePathSuffix = new StringBuffer(".").append(tImagePathSuffix).toString();
                imagePathSb.append("!t");
                imagePathSb.append(aThumbnailScale);
                imagePathSb.append(tImagePathSuffix);
            }
        }
        Log.i(TAG, "lifeStyleSinglePhotoPath = " + imagePathSb.toString());
        RequestOptions options = new RequestOptions()
                .placeholder(aDefaultImage)
                .error(aDefaultImage);
        Glide.with(aImageView.getContext())
                .asBitmap()
                .load(imagePathSb.toString())
                .apply(options)
                .into(new SimpleTarget<Bitmap>(){

                    // Each callback only applies while the view's tag still names this photo
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (aLifeStyleSinglePhotoPath.equals(aImageView.getTag().toString())) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aImageView.getLayoutParams();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // The longer side takes the full box and the other side is scaled in
                            // integer arithmetic, multiplying before dividing: with a box of 300,
                            // an 800 by 600 bitmap gets 300 by 225, and a 600 by 800 bitmap gets
                            // 225 by 300.
                            if (width >= height) {
                                layoutParams.width = Common.mBlogSinglePhotoWH;
                                layoutParams.height = Common.mBlogSinglePhotoWH * height / width;
                            } else {
                                layoutParams.width = Common.mBlogSinglePhotoWH * width / height;
                                layoutParams.height = Common.mBlogSinglePhotoWH;
                            }
                            aImageView.setLayoutParams(layoutParams);
                            aImageView.setImageBitmap(resource);
                        }
                    }
                    @Override
                    public void onLoadStarted(@androidx.annotation.Nullable Drawable placeholder) {
                        if (aLifeStyleSinglePhotoPath.equals(aImageView.getTag().toString())) {
                            aImageView.setImageDrawable(placeholder);
                        }
                    }
                    @Override
                    public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
                        if (aLifeStyleSinglePhotoPath.equals(aImageView.getTag().toString())) {
                            aImageView.setImageDrawable(errorDrawable);
                        }
                    }
                    @Override
                    public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                        if (aLifeStyleSinglePhotoPath.equals(aImageView.getTag().toString())) {
                            aImageView.setImageDrawable(placeholder);
                        }
                    }
                });
    }

    /**
     * Does nothing when the post has no photos. The comma-separated photo list is split, and only
     * posts with more than one photo get a grid here; each path is prefixed with the media host.
     * The grid's span count, cell size and spacing come from Common.mProfileBlog when aFromType is
     * "PROFILE", and from Common.mBlog otherwise.
     */
    public static void showBlogPhotosThumbnail(RecyclerView aRecyclerView, BasicFragment aBasicFragment, BasicActivity aBasicActivity, String aFromType, LifeStyle aLifeStyle) {
        if (Tool.isEmpty(aLifeStyle.getLifeStylePhotos())) {
            return ;
        }
        String[] tImagePathList = aLifeStyle.getLifeStylePhotos().split(",");
        if (tImagePathList.length > 1) {
            ArrayList<String> tList = new ArrayList<>();
            for (int i = 0; i < tImagePathList.length; i++) {
                tList.add("http://media-host.example/" + tImagePathList[i]);
            }
            RecyclerViewAdapter tAdapter;
            GridViewItemInfo tGridViewItemInfo;
            if ("PROFILE".equals(aFromType)) {
                tGridViewItemInfo = Common.mProfileBlog;
            } else {
                tGridViewItemInfo = Common.mBlog;
            }
            Log.i(TAG, "GridViewItemInfo = " + tGridViewItemInfo.toString());
            // The adapter is kept in the view's tag so a rebind only swaps the data
            if (aRecyclerView.getTag() == null) {
                // The adapter is built around the fragment when one is given, otherwise around the
                // activity; the two constructor calls also differ in one numeric argument.
                if (aBasicFragment != null) {
                    tAdapter = new RecyclerViewAdapter(aBasicFragment, tList, R.layout.layout_blog_photo_item, 47, 8, "VIEW_GRID", tGridViewItemInfo.spanCount, tGridViewItemInfo.itemWH);
                } else {
                    tAdapter = new RecyclerViewAdapter(aBasicActivity, tList, R.layout.layout_blog_photo_item, 47, 6, "VIEW_GRID", tGridViewItemInfo.spanCount, tGridViewItemInfo.itemWH);
                }

                aRecyclerView.setLayoutManager(new LinearLayoutManager(aRecyclerView.getContext(), RecyclerView.VERTICAL, false));
                aRecyclerView.setLayoutManager(new GridLayoutManager(aRecyclerView.getContext(), tAdapter.getSpanCount()));
                aRecyclerView.setAdapter(tAdapter);
                // The spacing decoration is added only when the adapter is first created, so
                // repeated calls on the same RecyclerView do not stack extra spacing.
                aRecyclerView.addItemDecoration(new GridItemDecoration(tGridViewItemInfo.spanCount, tGridViewItemInfo.itemSpacing, true));
            } else {
                tAdapter = (RecyclerViewAdapter) aRecyclerView.getTag();
                tAdapter.setData(tList);
            }

            final ArrayList<String> tPathList = tList;
            // The click listener is set again on every call so it captures the current photo list,
            // whether the adapter is new or reused.
            tAdapter.setOnItemListener(new RecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding aBinding, int aPosition) {
                    if (tPathList.size() > 0) {
                        Context tContext;
                        if (aBasicFragment != null) {
                            // The gallery is started from the fragment's activity when a fragment
                            // was passed, otherwise from the activity argument.
                            tContext = aBasicFragment.getActivity();
                        } else {
                            tContext = aBasicActivity;
                        }
                        Intent resultIntent = new Intent(tContext, GalleryPathActivity.class);
                        Bundle bundle = new Bundle();
                        // The gallery receives the full URL list as a serializable ArrayList under
                        // "pathList" and the tapped position under "curIndex".
                        bundle.putSerializable("pathList", tPathList);
                        resultIntent.putExtras(bundle);
                        resultIntent.putExtra("curIndex", aPosition);
                        tContext.startActivity(resultIntent);
                    }
                }

                @Override
                public void onLongItemClick(ViewDataBinding aBinding, int aPosition) {

                }
            });

            // Storing the adapter last means the next call on this view takes the reuse branch.
            aRecyclerView.setTag(tAdapter);
        }
    }

    /**
     * Text messages use the summary from the IM kit's message template for that class, falling
     * back to the raw content when the summary is null. Image and voice messages get fixed labels,
     * and any other content type leaves the text as it was.
     */
    public static void showUserName(TextView aView, MessageContent aMessageContent) {
        if (aMessageContent instanceof TextMessage) {
            Spannable str = RongContext.getInstance().getMessageTemplate(aMessageContent.getClass()).getContentSummary(aView.getContext(), aMessageContent);
            if (str != null) {
                aView.setText(str);
            } else {
                TextMessage textMessage = (TextMessage) aMessageContent;
                aView.setText(textMessage.getContent());
            }
        } else if (aMessageContent instanceof ImageMessage) {
            aView.setText("[Image]");
        } else if (aMessageContent instanceof VoiceMessage) {
            aView.setText("[Voice]");
        }
    }

    public static void conversationBackground(LinearLayout aView, Conversation aConversation) {
        // Pinned conversations get a solid background colour; all others get the list-item
        // selector.
        if (aConversation.isTop()) {
            aView.setBackgroundResource(R.color.conversation_top);
        } else {
            aView.setBackgroundResource(R.drawable.selector_list_item);
        }
    }

    public static void conversationBackground(ImageView aView, User aUser) {
        // The friend flag picks the on or off icon, applied as the view's background.
        if (aUser.isWhetherFriend()) {
            aView.setBackgroundResource(R.mipmap.ic_list_fond_on);
        } else {
            aView.setBackgroundResource(R.mipmap.ic_list_fond_off);
        }
    }

    /**
     * Today's year, month and day are read first, then the same Calendar is reset to the sent
     * time. Same year and month but another day prints day/month, so day 3 of month 7 shows "3/7".
     * The same day prints hours and minutes via SDF_HM_EN. Any other month or year adds the year,
     * giving "3/7/" followed by it. MONTH is zero-based, hence the +1.
     */
    public static void showMessageTime(TextView aView, long aSentTime) {
        Calendar tCalendar = Calendar.getInstance();
        int tYear = tCalendar.get(Calendar.YEAR);
        int tMouth = tCalendar.get(Calendar.MONTH) + 1;
        int tDay = tCalendar.get(Calendar.DATE);

        tCalendar.setTime(new Date(aSentTime));
        int tSentTimeYear = tCalendar.get(Calendar.YEAR);
        int tSentTimeMouth = tCalendar.get(Calendar.MONTH) + 1;
        int tSentTimeDay = tCalendar.get(Calendar.DATE);
        if ((tYear == tSentTimeYear) && (tMouth == tSentTimeMouth)) {
            if (tDay != tSentTimeDay) {
                aView.setText(tSentTimeDay + "/" + tSentTimeMouth);
            } else {
                aView.setText(DateFormatConfig.SDF_HM_EN.format(new Date(aSentTime)));
            }
        } else {
            aView.setText(tSentTimeDay + "/" + tSentTimeMouth + "/" + tSentTimeYear);
        }
    }

    public static void setViewPagerAdapter(ViewPager aViewPager, MyViewPagerAdapter aAdapter) {
        aViewPager.setAdapter(aAdapter);
    }

    public static void setBlogBottomMarginTop(LinearLayout aView, boolean aMarginTop) {
        LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) aView.getLayoutParams();
        if (aMarginTop) {
            tParams.topMargin = aView.getContext().getResources().getDimensionPixelSize(R.dimen.x5);
        } else {
            tParams.topMargin = 0;
        }
        aView.setLayoutParams(tParams);
    }


    /**
     * The pair converts in both directions for two-way binding: zero or negative counts show as an
     * empty field, and an empty field reads back as 0.
     */
    @InverseMethod("stringToInt")
    public static String intToString(int aValue) {
        if (aValue <= 0) {
            return "";
        } else {
            return String.valueOf(aValue);
        }
    }

    public static int stringToInt(String aVaule) {
        int tResult = 0;
        // Null or empty text yields 0 without parsing. Text that fails to parse, such as "12a" or
        // a value beyond int range, also yields 0 after its stack trace is printed, so -5 becomes
        // "" and comes back as 0.
        if (aVaule == null || aVaule.isEmpty()) {
            return tResult;
        }

        try {
            tResult = Integer.parseInt(aVaule);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tResult;
    }
}
