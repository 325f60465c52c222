/*
 * Bundles many zero-argument computations into one Function0: the integer tag picks the branch
 * that invoke runs, and payload supplies the object that branch casts and works on. The branches
 * register a DataStore file path in a shared set under a lock, build a Room SQLiteOpenHelper,
 * inflate layouts into view-binding objects, construct repositories and reflection helpers, hash a
 * String-keyed map, and list nullability report levels as strings. Tags 4 and 5 go to decodeImage,
 * which decodes either a still image (with sampling, density scaling and EXIF orientation) or a
 * GIF into a MovieDrawable. Tags 23 and 25 go to resolveValue, and tag 28 and every unmatched tag
 * go to createMetadataMap; each of these helpers switches on tag again. Tag and payload are fixed
 * at construction, so an instance always runs the same branch on the same object.
 */
package app.datastore.core;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.k1_2;
import androidx.room.o0_2;
import androidx.viewpager2.widget.ViewPager2;

import modules.ComponentContainer;
import modules.DeferredValue;

import com.google.android.gms.internal.play_billing.r2_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.td.transdr.ui.GetStartedActivity;
import com.td.transdr.ui.WelcomeActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutFriendsMenu;
import com.td.transdr.view.SpannableTextView;
import com.td.transdr.viewmodel.SupportViewModel;
import com.td.transdr.viewmodel.UserViewModel;

import app.ui.binding.FragmentProfileBinding;
import app.ui.binding.GetStartedBinding;
import app.ui.binding.LoadingListBinding;
import app.ui.binding.SubscriptionItemBinding;
import app.ui.binding.WelcomeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import compat.BitmapOptionsHelper;

import app.chat.ChatApi;
import app.chat.UserRepository;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

import app.friend.FriendContainerFragment;
import app.friend.LifestyleFragment;
import app.friend.ProfileFragment;

import reflection.CallableImpl;
import reflection.TypeProjection;
import reflection.TypeParamHolder;
import reflection.TypeUtils;

import app.common.ArrayIterators;
import app.common.CoroutineHelper;
import app.common.DaoRunner;

import app.resources.Ids;
import app.resources.Layouts;

import annotations.MetadataKeys;
import annotations.TargetMapper;
import annotations.TypeWrapper;
import annotations.ValueWrapper;
import closeables.Closeables;
import collections.CollectionsKt;
import collections.EmptyMaps;
import decode.BitmapDecoder;
import decode.DecodeResult;
import decode.ExifInfo;
import decode.ExifInputStream;
import decode.FrameDelaySource;
import decode.GifDecoder;
import decode.MimeTypes;
import decode.Paints;
import decode.ScaledSource;
import decode.SourceHolder;
import decode.SourceWrapper;
import dimens.Dimensions;
import drawables.MovieDrawable;
import enums.EnumHelper;
import exif.ExifReader;
import functions.Function0;
import holders.ScopeHolder;
import imagemeta.SizeResolver;
import lambdas.LambdaBase;
import names.BuiltinNames;
import names.Constants;
import request.Options;
import scopes.Scope;
import streams.BufferedSource;
import streams.BufferedSourceImpl;
import streams.ForwardingSource;
import structure.IrType;
import util.CoroutineLauncher;
import values.ValueCasts;
import views.ViewBindings;

/**
 * Every branch casts payload to the type it expects for this tag, so the pair given to the
 * constructor must agree. A mismatch only surfaces when invoke runs, as a ClassCastException.
 * Repeated invoke calls repeat the same branch. Only branches that change shared or payload state
 * behave differently on a second call: tag 0 adds to a static set and tag 24 clears its
 * computation.
 */
public final class TaggedLambda extends LambdaBase implements Function0 {

    /**
     * Object the selected branch reads, and its required type depends on tag. For example, tag 0
     * needs a StoreCore, tag 4 a BitmapDecoder, tag 15 an Object[], tag 16 an Iterable and tag 22
     * a Map with String keys.
     */
    public final Object payload;
    /**
     * Branch selector read by invoke and read again by decodeImage, resolveValue and
     * createMetadataMap. Those helpers split the tag pairs 4/5, 23/25 and 28/other.
     */
    public final int tag;

    /**
     * Stores the pair unchanged. Nothing here checks that obj fits tag, so a wrong payload fails
     * only at the first invoke.
     */
    public TaggedLambda(Object obj, int tag) {
        super(0);
        this.tag = tag;
        this.payload = obj;
    }

    // Each tag selects one of the lambdas merged into this class.
    @Override
    public final Object invoke() {
        // Accumulator used only by the tag 22 branch; every other branch leaves it at zero.
        int hash = 0;
        switch (this.tag) {
            case 0:
                // The file is produced before the lock is taken, so only the set lookup and insert
                // are serialized.
                File file = (File) ((StoreCore) this.payload).produceFile.invoke();
                String absolutePath = file.getAbsolutePath();
                // Only one DataStore may be active for a given file.
                synchronized (StoreCore.activeFilesLock) {
                    // activeFiles is static state shared by all instances. The check and the add
                    // sit in the same synchronized block, so two threads cannot both find the path
                    // absent and both register it. This branch never removes the path, so a later
                    // invoke for the same absolute path throws IllegalStateException instead of
                    // returning.
                    Set<String> set = StoreCore.activeFiles;
                    if (set.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    r2_2.o(absolutePath, "it");
                    set.add(absolutePath);
                }
                // Returns the producer's File once its path is registered.
                return file;
            case 1:
                // Hands the payload, as a k1_2, to CoroutineHelper.scopeOf and returns whatever
                // that call yields.
                return CoroutineHelper.scopeOf((k1_2) this.payload);
            case 2:
                // Delegates to the static accessor on o0_2 for the payload instance and returns
                // its result directly.
                return o0_2._access$createNewStatement((o0_2) this.payload);
            case 3:
                sqlite.RoomConfig roomConfig = (sqlite.RoomConfig) this.payload;
                SQLiteOpenHelper openHelper;
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true; a null name always takes the else branch with the name passed through
                // unchanged. Example: name "app.db" with the flag set becomes the absolute path of
                // app.db inside context.getNoBackupFilesDir().
                if (roomConfig.name != null && roomConfig.useNoBackupDirectory) {
                    Context context = roomConfig.context;
                    r2_2.p(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    r2_2.o(noBackupFilesDir, "context.noBackupFilesDir");
                    // Both branches build a RoomHelper with the same context, s0_2 instance,
                    // callback and allowDataLossOnRecovery; only the name argument differs.
                    openHelper = new sqlite.RoomHelper(roomConfig.context, new File(noBackupFilesDir, roomConfig.name).getAbsolutePath(), new androidx.appcompat.app.s0_2((Object) null, 19), roomConfig.callback, roomConfig.allowDataLossOnRecovery);
                } else {
                    openHelper = new sqlite.RoomHelper(roomConfig.context, roomConfig.name, new androidx.appcompat.app.s0_2((Object) null, 19), roomConfig.callback, roomConfig.allowDataLossOnRecovery);
                }
                // Write-ahead logging is set after construction and before the helper is returned,
                // so both branches get the configured value.
                openHelper.setWriteAheadLoggingEnabled(roomConfig.writeAheadLoggingEnabled);
                return openHelper;
            case 4:
                // Tag 4 reaches the BitmapDecoder branch of decodeImage, and tag 5 reaches its
                // default GIF branch.
                return decodeImage();
            case 5:
                return decodeImage();
            case 6:
                // Inflates with a null parent and attach false, so the returned root is the
                // layout's own top view, which the binding keeps as its root.
                View inflate = ((GetStartedActivity) this.payload).getLayoutInflater().inflate(Layouts.activity_get_started, null, false);
                // id is updated before every lookup, so when a lookup returns null the thrown
                // message names the first missing view. Example: if actvSignUp is absent, id holds
                // Ids.actvSignUp and its resource name ends the message.
                int id = Ids.acivLogo;
                // acivLogo and actvSlogan are only checked for presence and are not passed to
                // GetStartedBinding.
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, Ids.acivLogo)) != null) {
                    id = Ids.actvSignIn;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, Ids.actvSignIn);
                    if (appCompatTextView != null) {
                        id = Ids.actvSignUp;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, Ids.actvSignUp);
                        if (appCompatTextView2 != null) {
                            id = Ids.actvSlogan;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, Ids.actvSlogan)) != null) {
                                id = Ids.stvDescription;
                                SpannableTextView spannableTextView = (SpannableTextView) ViewBindings.findChildViewById(inflate, Ids.stvDescription);
                                if (spannableTextView != null) {
                                    id = Ids.stvSignIn;
                                    SpannableTextView spannableTextView2 = (SpannableTextView) ViewBindings.findChildViewById(inflate, Ids.stvSignIn);
                                    if (spannableTextView2 != null) {
                                        // The root is cast to ConstraintLayout here, so a layout
                                        // with a different root type fails with ClassCastException
                                        // rather than the missing-view message.
                                        return new GetStartedBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2, spannableTextView, spannableTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by falling out of any failed null check. getResourceName turns the last
                // id assigned into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            case 7:
                // This binding needs no child views, only the inflated root cast to
                // RelativeLayout.
                View inflate2 = ((WelcomeActivity) this.payload).getLayoutInflater().inflate(Layouts.activity_welcome, null, false);
                if (inflate2 != null) {
                    return new WelcomeBinding((RelativeLayout) inflate2);
                }
                // The only failure for this layout: thrown when inflate returns null, with the
                // message rootView.
                throw new NullPointerException("rootView");
            case 8:
                // flContainer must be present but is not passed on; only the title view and the
                // LinearLayoutCompat root go into ChatFragmentBinding.
                View inflate3 = ((FriendContainerFragment) this.payload).getLayoutInflater().inflate(Layouts.fragment_chat, null, false);
                int id2 = Ids.flContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate3, Ids.flContainer);
                if (frameLayout != null) {
                    id2 = Ids.laiTitle;
                    LayoutActivityTitle layoutActivityTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(inflate3, Ids.laiTitle);
                    if (layoutActivityTitle != null) {
                        return new app.ui.binding.ChatFragmentBinding((LinearLayoutCompat) inflate3, layoutActivityTitle);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(id2)));
            case 9:
                View inflate4 = ((LifestyleFragment) this.payload).getLayoutInflater().inflate(Layouts.fragment_life_style, null, false);
                int id3 = Ids.laiTitle;
                LayoutActivityTitle layoutActivityTitle2 = (LayoutActivityTitle) ViewBindings.findChildViewById(inflate4, Ids.laiTitle);
                if (layoutActivityTitle2 != null) {
                    id3 = Ids.layoutId;
                    // The layoutId child is bound through LoadingListBinding.bind, so the result
                    // holds a nested binding instead of the raw view. bind runs before
                    // llcBuildLifestyle is looked up, so a failure inside bind comes first.
                    View layoutIdView = ViewBindings.findChildViewById(inflate4, Ids.layoutId);
                    if (layoutIdView != null) {
                        LoadingListBinding loadingListBinding = LoadingListBinding.bind(layoutIdView);
                        id3 = Ids.llcBuildLifestyle;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate4, Ids.llcBuildLifestyle);
                        if (linearLayoutCompat != null) {
                            // The root is cast to LinearLayoutCompat here, so a different root
                            // type fails with ClassCastException.
                            return new app.ui.binding.LifestyleBinding((LinearLayoutCompat) inflate4, layoutActivityTitle2, loadingListBinding, linearLayoutCompat);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(id3)));
            case 10:
                // Every child in this chain is required, and each one found is passed to
                // MainActivityBinding together with the LinearLayoutCompat root.
                View inflate5 = ((MainActivity) this.payload).getLayoutInflater().inflate(Layouts.activity_main, null, false);
                int id4 = Ids.acivNewInfoMsg;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate5, Ids.acivNewInfoMsg);
                if (appCompatImageView != null) {
                    id4 = Ids.acrbChat;
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate5, Ids.acrbChat);
                    if (appCompatRadioButton != null) {
                        id4 = Ids.acrbCupid;
                        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate5, Ids.acrbCupid);
                        if (appCompatRadioButton2 != null) {
                            id4 = Ids.acrbInfo;
                            AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate5, Ids.acrbInfo);
                            if (appCompatRadioButton3 != null) {
                                id4 = Ids.acrbLifeStyle;
                                AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate5, Ids.acrbLifeStyle);
                                if (appCompatRadioButton4 != null) {
                                    id4 = Ids.actvUnReadMessageCount;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate5, Ids.actvUnReadMessageCount);
                                    if (appCompatTextView3 != null) {
                                        id4 = Ids.vpMain;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate5, Ids.vpMain);
                                        if (viewPager2 != null) {
                                            return new app.ui.binding.MainActivityBinding((LinearLayoutCompat) inflate5, appCompatImageView, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, appCompatTextView3, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(id4)));
            case 11:
                // Children are checked in a fixed order. acivBtn, acivLeftIcon, acivRightIcon,
                // actvAboutMe, actvMyTransStory, actvSeekingFor, coordinatorLayout and llc1 are
                // only tested for presence; the rest are passed to FragmentProfileBinding.
                View inflate6 = ((ProfileFragment) this.payload).getLayoutInflater().inflate(Layouts.fragment_mine, null, false);
                int id5 = Ids.acivBtn;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate6, Ids.acivBtn)) != null) {
                    id5 = Ids.acivLeftIcon;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate6, Ids.acivLeftIcon)) != null) {
                        id5 = Ids.acivRightIcon;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate6, Ids.acivRightIcon)) != null) {
                            id5 = Ids.acivVerified;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate6, Ids.acivVerified);
                            if (appCompatImageView2 != null) {
                                id5 = Ids.acivVip;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate6, Ids.acivVip);
                                if (appCompatImageView3 != null) {
                                    id5 = Ids.actvAboutMe;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvAboutMe)) != null) {
                                        id5 = Ids.actvAboutMeContent;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvAboutMeContent);
                                        if (appCompatTextView4 != null) {
                                            id5 = Ids.actvAgeGender;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvAgeGender);
                                            if (appCompatTextView5 != null) {
                                                id5 = Ids.actvLocation;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvLocation);
                                                if (appCompatTextView6 != null) {
                                                    id5 = Ids.actvMyTransStory;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvMyTransStory)) != null) {
                                                        id5 = Ids.actvPending;
                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvPending);
                                                        if (appCompatTextView7 != null) {
                                                            id5 = Ids.actvSeekingFor;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvSeekingFor)) != null) {
                                                                id5 = Ids.actvSeekingForContent;
                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvSeekingForContent);
                                                                if (appCompatTextView8 != null) {
                                                                    id5 = Ids.actvTitle;
                                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvTitle);
                                                                    if (appCompatTextView9 != null) {
                                                                        id5 = Ids.actvUpgrade;
                                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvUpgrade);
                                                                        if (appCompatTextView10 != null) {
                                                                            id5 = Ids.actvUsername;
                                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvUsername);
                                                                            if (appCompatTextView11 != null) {
                                                                                id5 = Ids.actvactvMyTransStoryContent;
                                                                                AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(inflate6, Ids.actvactvMyTransStoryContent);
                                                                                if (appCompatTextView12 != null) {
                                                                                    id5 = Ids.clAboutMe;
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, Ids.clAboutMe);
                                                                                    if (constraintLayout != null) {
                                                                                        id5 = Ids.clMyTransStory;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, Ids.clMyTransStory);
                                                                                        if (constraintLayout2 != null) {
                                                                                            id5 = Ids.clSeekingFor;
                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, Ids.clSeekingFor);
                                                                                            if (constraintLayout3 != null) {
                                                                                                id5 = Ids.clTitle;
                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, Ids.clTitle);
                                                                                                if (constraintLayout4 != null) {
                                                                                                    id5 = Ids.clUserInfo;
                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, Ids.clUserInfo);
                                                                                                    if (constraintLayout5 != null) {
                                                                                                        id5 = Ids.coordinatorLayout;
                                                                                                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate6, Ids.coordinatorLayout)) != null) {
                                                                                                            id5 = Ids.lfmFriendedMe;
                                                                                                            LayoutFriendsMenu layoutFriendsMenu = (LayoutFriendsMenu) ViewBindings.findChildViewById(inflate6, Ids.lfmFriendedMe);
                                                                                                            if (layoutFriendsMenu != null) {
                                                                                                                id5 = Ids.lfmFriends;
                                                                                                                LayoutFriendsMenu layoutFriendsMenu2 = (LayoutFriendsMenu) ViewBindings.findChildViewById(inflate6, Ids.lfmFriends);
                                                                                                                if (layoutFriendsMenu2 != null) {
                                                                                                                    id5 = Ids.lfmMatches;
                                                                                                                    LayoutFriendsMenu layoutFriendsMenu3 = (LayoutFriendsMenu) ViewBindings.findChildViewById(inflate6, Ids.lfmMatches);
                                                                                                                    if (layoutFriendsMenu3 != null) {
                                                                                                                        id5 = Ids.lfmViewedMe;
                                                                                                                        LayoutFriendsMenu layoutFriendsMenu4 = (LayoutFriendsMenu) ViewBindings.findChildViewById(inflate6, Ids.lfmViewedMe);
                                                                                                                        if (layoutFriendsMenu4 != null) {
                                                                                                                            id5 = Ids.llUploadPhotos;
                                                                                                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate6, Ids.llUploadPhotos);
                                                                                                                            if (linearLayoutCompat != null) {
                                                                                                                                id5 = Ids.llc1;
                                                                                                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate6, Ids.llc1)) != null) {
                                                                                                                                    id5 = Ids.llcLifestyle;
                                                                                                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate6, Ids.llcLifestyle);
                                                                                                                                    if (linearLayoutCompat2 != null) {
                                                                                                                                        id5 = Ids.llcVerify;
                                                                                                                                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate6, Ids.llcVerify);
                                                                                                                                        if (linearLayoutCompat3 != null) {
                                                                                                                                            // The root is cast to SmartRefreshLayout only after
                                                                                                                                            // the earlier children are found. That same object
                                                                                                                                            // is passed to FragmentProfileBinding twice: once as
                                                                                                                                            // the root and once as a separate field.
                                                                                                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) inflate6;
                                                                                                                                            id5 = Ids.rgIndex;
                                                                                                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate6, Ids.rgIndex);
                                                                                                                                            if (radioGroup != null) {
                                                                                                                                                id5 = Ids.rlContainer;
                                                                                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate6, Ids.rlContainer);
                                                                                                                                                if (relativeLayout != null) {
                                                                                                                                                    id5 = Ids.rlLeft;
                                                                                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate6, Ids.rlLeft);
                                                                                                                                                    if (relativeLayout2 != null) {
                                                                                                                                                        id5 = Ids.rlRight;
                                                                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate6, Ids.rlRight);
                                                                                                                                                        if (relativeLayout3 != null) {
                                                                                                                                                            id5 = Ids.rlUpgrade;
                                                                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate6, Ids.rlUpgrade);
                                                                                                                                                            if (relativeLayout4 != null) {
                                                                                                                                                                id5 = Ids.vpPhoto;
                                                                                                                                                                ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(inflate6, Ids.vpPhoto);
                                                                                                                                                                if (viewPager22 != null) {
                                                                                                                                                                    // Argument order must match the
                                                                                                                                                                    // FragmentProfileBinding constructor exactly,
                                                                                                                                                                    // because many arguments share a type and a swap
                                                                                                                                                                    // would still compile.
                                                                                                                                                                    return new FragmentProfileBinding(smartRefreshLayout, appCompatImageView2, appCompatImageView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, layoutFriendsMenu, layoutFriendsMenu2, layoutFriendsMenu3, layoutFriendsMenu4, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, smartRefreshLayout, radioGroup, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, viewPager22);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(id5)));
            case 12:
                // In this chain, acivTopBg, actvCancel, the three actvDiscount views and the six
                // vLine views are only checked for presence; every other view found goes into
                // SubscriptionItemBinding.
                View inflate7 = ((SubscriptionActivity) this.payload).getLayoutInflater().inflate(Layouts.activity_subscription, null, false);
                int id6 = Ids.acivTopBg;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate7, Ids.acivTopBg)) != null) {
                    id6 = Ids.actvCancel;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvCancel)) != null) {
                        id6 = Ids.actvContinue;
                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvContinue);
                        if (appCompatTextView13 != null) {
                            id6 = Ids.actvDiscount1;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvDiscount1)) != null) {
                                id6 = Ids.actvDiscount3;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvDiscount3)) != null) {
                                    id6 = Ids.actvDiscount6;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvDiscount6)) != null) {
                                        id6 = Ids.actvMonth1;
                                        AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvMonth1);
                                        if (appCompatTextView14 != null) {
                                            id6 = Ids.actvMonth3;
                                            AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvMonth3);
                                            if (appCompatTextView15 != null) {
                                                id6 = Ids.actvMonth6;
                                                AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvMonth6);
                                                if (appCompatTextView16 != null) {
                                                    id6 = Ids.actvNotNow;
                                                    AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvNotNow);
                                                    if (appCompatTextView17 != null) {
                                                        id6 = Ids.actvPrice1;
                                                        AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvPrice1);
                                                        if (appCompatTextView18 != null) {
                                                            id6 = Ids.actvPrice3;
                                                            AppCompatTextView appCompatTextView19 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvPrice3);
                                                            if (appCompatTextView19 != null) {
                                                                id6 = Ids.actvPrice6;
                                                                AppCompatTextView appCompatTextView20 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, Ids.actvPrice6);
                                                                if (appCompatTextView20 != null) {
                                                                    id6 = Ids.clProduct1;
                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate7, Ids.clProduct1);
                                                                    if (constraintLayout6 != null) {
                                                                        id6 = Ids.clProduct3;
                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate7, Ids.clProduct3);
                                                                        if (constraintLayout7 != null) {
                                                                            id6 = Ids.clProduct6;
                                                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate7, Ids.clProduct6);
                                                                            if (constraintLayout8 != null) {
                                                                                id6 = Ids.llc1;
                                                                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate7, Ids.llc1);
                                                                                if (linearLayoutCompat4 != null) {
                                                                                    id6 = Ids.llc3;
                                                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate7, Ids.llc3);
                                                                                    if (linearLayoutCompat5 != null) {
                                                                                        id6 = Ids.llc6;
                                                                                        LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate7, Ids.llc6);
                                                                                        if (linearLayoutCompat6 != null) {
                                                                                            id6 = Ids.rgIndex;
                                                                                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate7, Ids.rgIndex);
                                                                                            if (radioGroup2 != null) {
                                                                                                id6 = Ids.stvDescription;
                                                                                                SpannableTextView spannableTextView3 = (SpannableTextView) ViewBindings.findChildViewById(inflate7, Ids.stvDescription);
                                                                                                if (spannableTextView3 != null) {
                                                                                                    id6 = Ids.vLine1Before;
                                                                                                    // These divider lookups use plain View with no cast,
                                                                                                    // because only their presence matters.
                                                                                                    if (ViewBindings.findChildViewById(inflate7, Ids.vLine1Before) != null) {
                                                                                                        id6 = Ids.vLine1End;
                                                                                                        if (ViewBindings.findChildViewById(inflate7, Ids.vLine1End) != null) {
                                                                                                            id6 = Ids.vLine3Before;
                                                                                                            if (ViewBindings.findChildViewById(inflate7, Ids.vLine3Before) != null) {
                                                                                                                id6 = Ids.vLine3End;
                                                                                                                if (ViewBindings.findChildViewById(inflate7, Ids.vLine3End) != null) {
                                                                                                                    id6 = Ids.vLine6Before;
                                                                                                                    if (ViewBindings.findChildViewById(inflate7, Ids.vLine6Before) != null) {
                                                                                                                        id6 = Ids.vLine6End;
                                                                                                                        if (ViewBindings.findChildViewById(inflate7, Ids.vLine6End) != null) {
                                                                                                                            id6 = Ids.vpTop;
                                                                                                                            ViewPager2 viewPager23 = (ViewPager2) ViewBindings.findChildViewById(inflate7, Ids.vpTop);
                                                                                                                            if (viewPager23 != null) {
                                                                                                                                // The root is cast to LinearLayoutCompat. Arguments
                                                                                                                                // sharing a type must keep their order to match the
                                                                                                                                // SubscriptionItemBinding constructor.
                                                                                                                                return new SubscriptionItemBinding((LinearLayoutCompat) inflate7, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, constraintLayout6, constraintLayout7, constraintLayout8, linearLayoutCompat4, linearLayoutCompat5, linearLayoutCompat6, radioGroup2, spannableTextView3, viewPager23);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(id6)));
            case 13:
                // Each call builds a new ChatApi from the view model's application; nothing in
                // this branch caches it.
                return new ChatApi(((SupportViewModel) this.payload).application);
            case 14:
                // Likewise builds a new UserRepository on every call.
                return new UserRepository(((UserViewModel) this.payload).application);
            case 15:
                Iterator iterator;
                // The inner switch tests the tag again: tag 15 reads payload as an Object[]
                // through ArrayIterators. Each call returns a fresh iterator over the payload.
                switch (this.tag) {
                    case 15:
                        iterator = ArrayIterators.iterator((Object[]) this.payload);
                        break;
                    default:
                        iterator = ((Iterable) this.payload).iterator();
                        break;
                }
                return iterator;
            case 16:
                Iterator iterator2;
                // With tag 16 only the default arm can run, so the payload must be an Iterable and
                // its own iterator is returned.
                switch (this.tag) {
                    case 15:
                        iterator2 = ArrayIterators.iterator((Object[]) this.payload);
                        break;
                    default:
                        iterator2 = ((Iterable) this.payload).iterator();
                        break;
                }
                return iterator2;
            case 17:
                // The callable's descriptor is fetched on each call and converted through
                // TypeUtils.fromDescriptor.
                return TypeUtils.fromDescriptor(((CallableImpl) this.payload).getDescriptor());
            case 18:
                // Tags 18, 19 and 20 each wrap their property implementation in a new getter
                // object of the matching numbered class.
                return new reflection.Property0Getter((reflection.Property0Impl) this.payload);
            case 19:
                return new reflection.Property1Getter((reflection.Property1Impl) this.payload);
            case 20:
                return new reflection.Property2Getter((reflection.Property2Impl) this.payload);
            case 21:
                // Wraps each upper bound of the type parameter's descriptor in a TypeProjection
                // with a null second argument, keeping the bounds' order. Every bound must be a
                // types.TypeBound.
                List upperBounds = ((TypeParamHolder) this.payload).descriptor.getUpperBounds();
                r2_2.o(upperBounds, "descriptor.upperBounds");
                Iterable iterable = (Iterable) upperBounds;
                // Pre-sizes the list with the capacity CollectionsKt.collectionSizeOrDefault
                // returns for the bounds.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(new TypeProjection((types.TypeBound) it.next(), null));
                }
                return arrayList;
            case 22:
                // Sums, over all entries, (127 * key.hashCode()) XOR the value's hash. Arrays of
                // every primitive kind and Object[] are hashed by content through Arrays.hashCode,
                // not by identity. Because sum and XOR ignore order, iteration order does not
                // change the result. Example: {"a" -> 5} gives 127 * 97 = 12319 and 12319 ^ 5 =
                // 12314; {"a" -> new int[]{1}} hashes the array to 32, giving 12319 ^ 32 = 12351.
                Map map = (Map) this.payload;
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Keys must be Strings. A null value matches none of the instanceof tests and
                    // reaches value.hashCode(), which throws NullPointerException.
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    hash += (value instanceof boolean[] ? Arrays.hashCode((boolean[]) value) : value instanceof char[] ? Arrays.hashCode((char[]) value) : value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value instanceof short[] ? Arrays.hashCode((short[]) value) : value instanceof int[] ? Arrays.hashCode((int[]) value) : value instanceof float[] ? Arrays.hashCode((float[]) value) : value instanceof long[] ? Arrays.hashCode((long[]) value) : value instanceof double[] ? Arrays.hashCode((double[]) value) : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode()) ^ (str.hashCode() * 127);
                }
                // Returned boxed as an Integer. An empty map gives 0, and overflow wraps as
                // ordinary int addition.
                return hash;
            case 23:
                return resolveValue();
            case 24:
                jvm.JvmBuiltIns jvmBuiltIns = (jvm.JvmBuiltIns) this.payload;
                // settingsComputation acts as a one-shot initializer: it runs, is cleared to null
                // and its result is returned. A later invoke on the same JvmBuiltIns finds null
                // and throws AssertionError, so callers must keep the first result.
                Function0 computation = jvmBuiltIns.settingsComputation;
                if (computation != null) {
                    jvm.JvmBuiltInsCache jvmBuiltInsCache = (jvm.JvmBuiltInsCache) computation.invoke();
                    // Cleared only after the computation returns normally; if it throws, the field
                    // stays set and the next invoke runs it again.
                    jvmBuiltIns.settingsComputation = null;
                    return jvmBuiltInsCache;
                }
                throw new AssertionError("JvmBuiltins instance has not been initialized properly");
            case 25:
                return resolveValue();
            case 26:
                descriptors.ClassLoaderHolder classLoaderHolder = (descriptors.ClassLoaderHolder) this.payload;
                // Looks up the holder's key in its owner and resolves what comes back; the lookup
                // result is used without a null check.
                return classLoaderHolder.owner.lookup(classLoaderHolder.key).resolve();
            case 27:
                nullability.SourceInfo sourceInfo = (nullability.SourceInfo) this.payload;
                // Builds the strings in a fixed order: the global level's description, then
                // "under-migration:" plus the migration level when one is set, then "@name:level"
                // for each user-defined entry in the map's iteration order. Example: global
                // "warn", migration "strict" and one entry a.B mapped to "ignore" give ["warn",
                // "under-migration:strict", "@a.B:ignore"].
                builders.StringList stringList = new builders.StringList();
                stringList.add(sourceInfo.globalLevel.description);
                nullability.ReportLevel migrationLevel = sourceInfo.migrationLevel;
                if (migrationLevel != null) {
                    stringList.add("under-migration:" + migrationLevel.description);
                }
                // Every user-defined value is cast to ReportLevel, so another value type throws
                // ClassCastException partway through the list.
                for (Map.Entry entry2 : (Set<Map.Entry>) sourceInfo.userDefinedLevels.entrySet()) {
                    stringList.add("@" + entry2.getKey() + ":" + ((nullability.ReportLevel) entry2.getValue()).description);
                }
                r2_2.j(stringList);
                // Passing an empty String[0] lets toArray allocate an array sized to the list.
                return (String[]) stringList.toArray(new String[0]);
            case 28:
                return createMetadataMap();
            default:
                // Tag 28 and every tag not matched by an earlier case land in createMetadataMap,
                // whose own default branch treats the payload as a ValueWrapper.
                return createMetadataMap();
        }
    }

    /**
     * Runs one of two decoders chosen by tag. Tag 4 decodes a still image with BitmapFactory; any
     * other tag (only 5 from invoke) decodes a GIF with Movie. Every throwable, checked or not,
     * leaves through sneakyThrow unchanged, which lets the body rethrow recorded Exceptions
     * without declaring them.
     */
    public final DecodeResult decodeImage() {
        try {
            switch (this.tag) {
                case 4: {
                    BitmapDecoder bitmapDecoder = (BitmapDecoder) this.payload;
                    // One Options object serves both passes. The bounds pass fills outWidth,
                    // outHeight, outMimeType and outConfig, and the steps below read those before
                    // the full decode.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    SourceHolder sourceHolder = bitmapDecoder.source;
                    BufferedSource source = sourceHolder.source();
                    // SourceWrapper sits under every buffer built here. Its exception field is
                    // checked after each read, so a failure recorded while reading is rethrown
                    // instead of being hidden inside a decode result.
                    SourceWrapper sourceWrapper = new SourceWrapper(source);
                    BufferedSourceImpl bufferedSource = CoroutineLauncher.buffer(sourceWrapper);
                    // First pass reads only the bounds and MIME type from a peeked copy of the stream.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(CoroutineLauncher.buffer(new ForwardingSource(bufferedSource)).inputStream(), null, options);
                    Exception boundsException = sourceWrapper.exception;
                    // Checked before any decision is based on the bounds, so a read error is not
                    // mistaken for an image with no size.
                    if (boundsException != null) {
                        throw boundsException;
                    }
                    // Switched off again so the final decodeStream call returns pixels rather than
                    // only bounds.
                    options.inJustDecodeBounds = false;
                    Paint paint = Paints.paint;
                    String outMimeType = options.outMimeType;
                    // The ordinal of exifPolicy decides when orientation is read: 0 never, 1 only
                    // for MIME types in MimeTypes.exifMimeTypes, and 2 always. Any other ordinal
                    // throws NoWhenBranchMatchedException. With ordinal 1, a null MIME type from
                    // the bounds pass means no EXIF read.
                    int exifPolicy = EnumHelper.ordinal(bitmapDecoder.exifPolicy);
                    boolean readExif;
                    if (exifPolicy == 0) {
                        readExif = false;
                    } else if (exifPolicy == 1) {
                        readExif = outMimeType != null && MimeTypes.exifMimeTypes.contains(outMimeType);
                    } else if (exifPolicy == 2) {
                        readExif = true;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    ExifInfo exifInfo;
                    if (readExif) {
                        // Orientation is read through a second ForwardingSource buffer over
                        // bufferedSource, as in the bounds pass, before the full decode reads
                        // bufferedSource itself.
                        ExifReader exifReader = new ExifReader(new ExifInputStream(CoroutineLauncher.buffer(new ForwardingSource(bufferedSource)).inputStream()));
                        int orientation = exifReader.getOrientation();
                        // Orientations 2, 4, 5 and 7 are mirrored. The switch maps 3 and 4 to 180
                        // degrees, 5 and 8 to 270, 6 and 7 to 90, and anything else to 0. Example:
                        // orientation 7 gives flipped with 90 degrees; orientation 6 gives no flip
                        // with 90.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int degrees;
                        switch (exifReader.getOrientation()) {
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                            default:
                                degrees = 0;
                                break;
                        }
                        exifInfo = new ExifInfo(flipped, degrees);
                    } else {
                        exifInfo = ExifInfo.NONE;
                    }
                    // Checked again because the EXIF read goes through the same wrapper and may
                    // have recorded an error.
                    Exception exifException = sourceWrapper.exception;
                    if (exifException != null) {
                        throw exifException;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    Options requestOptions = bitmapDecoder.options;
                    // The requested ColorSpace is applied only on API 26 and higher, and only when
                    // one was set.
                    if (sdkInt >= 26) {
                        ColorSpace colorSpace = requestOptions.colorSpace;
                        if (colorSpace != null) {
                            BitmapOptionsHelper.setColorSpace(options, colorSpace);
                        }
                    }
                    options.inPremultiplied = requestOptions.premultipliedAlpha;
                    Bitmap.Config config = requestOptions.config;
                    int rotationDegrees = exifInfo.rotationDegrees;
                    boolean isFlipped = exifInfo.isFlipped;
                    // A flip or rotation later draws the decoded bitmap into a new bitmap through
                    // a Canvas. So when a transform is pending and the config is null or accepted
                    // by ViewBindings.isHardware, ARGB_8888 is used instead.
                    if ((isFlipped || rotationDegrees > 0) && (config == null || ViewBindings.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 replaces ARGB_8888 only when the request allows it, the config is
                    // ARGB_8888 at this point, and r2_2.g holds for the bounds pass's MIME type
                    // and "image/jpeg".
                    if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && r2_2.g(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // On API 26+, a source that the bounds pass reported as RGBA_F16 keeps
                    // RGBA_F16 unless HARDWARE was chosen; in every other case the config selected
                    // above is used.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    SizeResolver sourceMetadata = sourceHolder.getMetadata();
                    Context context = requestOptions.context;
                    // When the source metadata is a ScaledSource and the requested size counts as
                    // original, sampling is skipped. BitmapFactory then scales from the source's
                    // stored density to the display's densityDpi.
                    if (sourceMetadata instanceof ScaledSource && DaoRunner.isOriginalSize(requestOptions.size)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ScaledSource) sourceMetadata).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        // Sampling and scaling need positive bounds. If the bounds pass left width
                        // or height at zero or below, the else branches decode at full size with
                        // no scaling.
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                // Source dimensions as seen after the EXIF rotation.
                                int srcWidth = rotationDegrees == 90 || rotationDegrees == 270 ? outHeight : outWidth;
                                int srcHeight = rotationDegrees == 90 || rotationDegrees == 270 ? outWidth : outHeight;
                                // Target size in pixels: the rotated source size when the request
                                // is original size, otherwise the requested width and height
                                // converted by Dimensions.toPx with the scale.
                                int dstWidth = DaoRunner.isOriginalSize(requestOptions.size) ? srcWidth : Dimensions.toPx(requestOptions.size.width, requestOptions.scale);
                                int dstHeight = DaoRunner.isOriginalSize(requestOptions.size) ? srcHeight : Dimensions.toPx(requestOptions.size.height, requestOptions.scale);
                                // Integer.highestOneBit rounds each integer ratio down to a power
                                // of two. Example: a 4000x3000 source for a 1000x1000 target gives
                                // ratios 4 and 3, so samples 4 and 2. Scale ordinal 0 picks the
                                // smaller, 2, and ordinal 1 picks the larger, 4.
                                int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                                int sampleScale = EnumHelper.ordinal(requestOptions.scale);
                                int sampleSize;
                                if (sampleScale == 0) {
                                    sampleSize = Math.min(widthSample, heightSample);
                                } else if (sampleScale == 1) {
                                    sampleSize = Math.max(widthSample, heightSample);
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // A target larger than the source makes the integer ratio 0, and
                                // highestOneBit(0) is 0, so the sample is clamped to 1. Example:
                                // 500 wide into 1000 gives 500 / 1000 = 0, then 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                // The percents compare the target with the size after sampling.
                                // Continuing the example with sample 2, the sampled size is
                                // 2000x1500, so widthPercent = 1000 / 2000 = 0.5 and heightPercent
                                // = 1000 / 1500 ≈ 0.667. Ordinal 0 keeps the larger, 0.667;
                                // ordinal 1 keeps the smaller, 0.5.
                                double sample = sampleSize;
                                double widthPercent = dstWidth / (srcWidth / sample);
                                double heightPercent = dstHeight / (srcHeight / sample);
                                int percentScale = EnumHelper.ordinal(requestOptions.scale);
                                double scalePercent;
                                if (percentScale == 0) {
                                    scalePercent = Math.max(widthPercent, heightPercent);
                                } else if (percentScale == 1) {
                                    scalePercent = Math.min(widthPercent, heightPercent);
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // With allowInexactSize the decode never scales up: any percent
                                // above 1 is capped at 1, which then turns scaling off.
                                if (requestOptions.allowInexactSize && scalePercent > 1.0d) {
                                    scalePercent = 1.0d;
                                }
                                // A percent of exactly 1.0 means the sampled size already matches,
                                // so no density scaling is requested.
                                options.inScaled = !(scalePercent == 1.0d);
                                if (options.inScaled) {
                                    // BitmapFactory scales by inTargetDensity / inDensity. One
                                    // value of the pair is pinned at Integer.MAX_VALUE and the
                                    // other is derived through r2_2.G0, so the ratio follows the
                                    // percent while neither value exceeds the int range. Example:
                                    // percent 0.5 keeps inDensity at MAX_VALUE and derives the
                                    // target from MAX_VALUE * 0.5; percent 2 derives inDensity
                                    // from MAX_VALUE / 2 and pins the target.
                                    if (scalePercent > 1.0d) {
                                        options.inDensity = r2_2.G0(Integer.MAX_VALUE / scalePercent);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = r2_2.G0(Integer.MAX_VALUE * scalePercent);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap decodeStream;
                    try {
                        // The full decode reads bufferedSource directly. closeFinally runs on the
                        // failure path with the throwable and on the success path with null, so
                        // the source is closed either way before the results are checked.
                        decodeStream = BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options);
                    } catch (Throwable th) {
                        Closeables.closeFinally(bufferedSource, th);
                        throw th;
                    }
                    Closeables.closeFinally(bufferedSource, null);
                    // A read error recorded during the full decode is reported before the
                    // null-bitmap check, so the real cause is not replaced by the generic message.
                    Exception decodeException = sourceWrapper.exception;
                    if (decodeException != null) {
                        throw decodeException;
                    }
                    if (decodeStream == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString());
                    }
                    // Marks the bitmap with the display's densityDpi, taken from the same
                    // Resources the BitmapDrawable is built with below.
                    decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    // The flip and the rotation both pivot on the bitmap's center, and the mapped
                    // bounds are then shifted back to the origin. Example: a 400x200 bitmap
                    // rotated 90 degrees about (200, 100) maps to left 100, top -100, right 300,
                    // bottom 300. Translating by (-100, 100) moves it to 0,0 through 200,400,
                    // which matches the swapped 200x400 target bitmap.
                    if (isFlipped || rotationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        float width = decodeStream.getWidth() / 2.0f;
                        float height = decodeStream.getHeight() / 2.0f;
                        if (isFlipped) {
                            // The flip goes in before the rotation, because postScale and
                            // postRotate compose in call order.
                            matrix.postScale(-1.0f, 1.0f, width, height);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, width, height);
                        }
                        RectF rectF = new RectF(0.0f, 0.0f, decodeStream.getWidth(), decodeStream.getHeight());
                        matrix.mapRect(rectF);
                        float left = rectF.left;
                        // The translate is skipped when the mapped bounds already start at the
                        // origin, as with a flip alone or a 180-degree turn about the center.
                        if (left != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-left, -rectF.top);
                        }
                        Bitmap createBitmap;
                        // Quarter turns swap width and height for the destination bitmap; 180
                        // degrees or a flip alone keep them. A null config from getConfig falls
                        // back to ARGB_8888.
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            int height2 = decodeStream.getHeight();
                            int width2 = decodeStream.getWidth();
                            Bitmap.Config config3 = decodeStream.getConfig();
                            createBitmap = Bitmap.createBitmap(height2, width2, config3 == null ? Bitmap.Config.ARGB_8888 : config3);
                            r2_2.o(createBitmap, "createBitmap(width, height, config)");
                        } else {
                            int width3 = decodeStream.getWidth();
                            int height3 = decodeStream.getHeight();
                            Bitmap.Config config4 = decodeStream.getConfig();
                            createBitmap = Bitmap.createBitmap(width3, height3, config4 == null ? Bitmap.Config.ARGB_8888 : config4);
                            r2_2.o(createBitmap, "createBitmap(width, height, config)");
                        }
                        // Draws with the Paints.paint read earlier, through the matrix built
                        // above.
                        new Canvas(createBitmap).drawBitmap(decodeStream, matrix, paint);
                        // The decoded bitmap is recycled once drawn, and the transformed copy
                        // takes its place in the result.
                        decodeStream.recycle();
                        decodeStream = createBitmap;
                    }
                    Resources resources = context.getResources();
                    // The second DecodeResult argument is true when the image was sampled down or
                    // density-scaled, meaning inSampleSize exceeds 1 or inScaled is set.
                    return new DecodeResult(new BitmapDrawable(resources, decodeStream), options.inSampleSize > 1 || options.inScaled);
                }
                default: {
                    // The GIF branch reads only the decoder's source, its enforceFrameDelay flag
                    // and its options.
                    GifDecoder gifDecoder = (GifDecoder) this.payload;
                    SourceHolder gifSource = gifDecoder.source;
                    BufferedSource bufferedSource;
                    // With enforceFrameDelay, the source is first wrapped in FrameDelaySource and
                    // buffered; otherwise Movie reads the holder's source directly.
                    if (gifDecoder.enforceFrameDelay) {
                        bufferedSource = CoroutineLauncher.buffer(new FrameDelaySource(gifSource.source()));
                    } else {
                        bufferedSource = gifSource.source();
                    }
                    Movie movie;
                    try {
                        // The source is closed on both the failure path and the success path
                        // before the decoded movie is checked.
                        movie = Movie.decodeStream(bufferedSource.inputStream());
                    } catch (Throwable th) {
                        Closeables.closeFinally(bufferedSource, th);
                        throw th;
                    }
                    Closeables.closeFinally(bufferedSource, null);
                    // A null movie, or one whose width or height is zero or negative, counts as a
                    // failed decode.
                    if (!(movie != null && movie.width() > 0 && movie.height() > 0)) {
                        throw new IllegalStateException("Failed to decode GIF.".toString());
                    }
                    boolean opaque = movie.isOpaque();
                    Options gifOptions = gifDecoder.options;
                    Bitmap.Config gifConfig;
                    // Opaque GIFs use RGB_565 when the request allows it. Otherwise the requested
                    // config is kept, except that HARDWARE on API 26+ becomes ARGB_8888. A null
                    // requested config passes through as null.
                    if (opaque && gifOptions.allowRgb565) {
                        gifConfig = Bitmap.Config.RGB_565;
                    } else {
                        Bitmap.Config requested = gifOptions.config;
                        gifConfig = Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE
                                ? Bitmap.Config.ARGB_8888 : gifOptions.config;
                    }
                    // Built with the chosen config and the request's scale.
                    MovieDrawable movieDrawable = new MovieDrawable(movie, gifConfig, gifOptions.scale);
                    ValueCasts.unwrap(gifOptions.parameters.entries.get("coil#repeat_count"));
                    movieDrawable.repeatCount = -1;
                    ValueCasts.unwrap(gifOptions.parameters.entries.get("coil#animation_start_callback"));
                    ValueCasts.unwrap(gifOptions.parameters.entries.get("coil#animation_end_callback"));
                    ValueCasts.unwrap(gifOptions.parameters.entries.get("coil#animated_transformation"));
                    movieDrawable.animatedTransformation = null;
                    movieDrawable.opacity = 1;
                    movieDrawable.hasTransformation = false;
                    // invalidateSelf comes after the field assignments, so the next draw uses
                    // them.
                    movieDrawable.invalidateSelf();
                    // GIF results always report false for the sampled-or-scaled flag.
                    return new DecodeResult(movieDrawable, false);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown in either decoder, including the recorded Exceptions rethrown above,
            // passes through sneakyThrow as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tag 23 resolves Constants.scopeKey in the ComponentContainer payload and returns the
     * ScopeHolder's value. Any other tag (only 25 from invoke) treats payload as a DeferredValue
     * and applies its compute function to its stored argument, recomputing on every call.
     */
    public final Scope resolveValue() {
        switch (this.tag) {
            case 23:
                return ((ScopeHolder) ((ComponentContainer) this.payload).resolve(Constants.scopeKey)).value;
            default:
                DeferredValue deferredValue = (DeferredValue) this.payload;
                return (Scope) deferredValue.compute.invoke(deferredValue.argument);
        }
    }

    /**
     * Returns either a single-entry map or the shared EmptyMaps.INSTANCE. Tag 28 maps retentionKey
     * to a retention class id, and other tags map targetKey to a constant value. metadata stays
     * null whenever no entry can be built, and the final conditional then returns the empty map,
     * so callers never get null.
     */
    public final Map createMetadataMap() {
        Map map = EmptyMaps.INSTANCE;
        Map metadata = null;
        Object obj = this.payload;
        switch (this.tag) {
            case 28:
                IrType argument = ((TypeWrapper) obj).type;
                structure.ClassTypeNode classTypeNode = argument instanceof structure.ClassTypeNode ? (structure.ClassTypeNode) argument : null;
                descriptors.RetentionKind retentionKind;
                constants.ClassIdSegment classIdSegment;
                // Only a ClassTypeNode whose enum value name, as an identifier string, is found in
                // TargetMapper.retentionByName yields a segment. The segment pairs the top-level
                // annotationRetention class with the matched retention kind's name; any other type
                // or unknown name leaves classIdSegment null.
                if (classTypeNode != null && (retentionKind = (descriptors.RetentionKind) TargetMapper.retentionByName.get(naming.NameUtils.identifier(((runtime.EnumValueInfo) classTypeNode).value.name()).asString())) != null) {
                    classIdSegment = new constants.ClassIdSegment(naming.PackageUtils.topLevel(BuiltinNames.annotationRetention), naming.NameUtils.identifier(retentionKind.name()));
                } else {
                    classIdSegment = null;
                }
                if (classIdSegment != null) {
                    metadata = CoroutineLauncher.mapOf(TuplesKt.to(MetadataKeys.retentionKey, classIdSegment));
                }
                return metadata != null ? metadata : map;
            default:
                IrType argument2 = ((ValueWrapper) obj).type;
                constants.TypeInfo typeInfo;
                // Primitive type nodes convert their elements through
                // TargetMapper.toConstantValue, class type nodes convert r2_2.o0 of the node, and
                // any other node type yields no entry.
                if (argument2 instanceof structure.PrimitiveTypeNode) {
                    typeInfo = TargetMapper.toConstantValue(((runtime.PrimitiveInfo) (structure.PrimitiveTypeNode) argument2).getElements());
                } else if (argument2 instanceof structure.ClassTypeNode) {
                    typeInfo = TargetMapper.toConstantValue(r2_2.o0(argument2));
                } else {
                    typeInfo = null;
                }
                if (typeInfo != null) {
                    metadata = CoroutineLauncher.mapOf(TuplesKt.to(MetadataKeys.targetKey, typeInfo));
                }
                return metadata != null ? metadata : map;
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and never
        // wrapped. The method never returns normally. Its RuntimeException return type lets
        // callers write throw sneakyThrow(...), which tells the compiler that path ends.
        throw (T) thrown;
    }
}
