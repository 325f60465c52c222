/*
 * A no-argument Kotlin function whose kind selects the tag of a new FileLogger, meant as an
 * initializer for lazily created loggers such as the one in AppLogs. Each invoke builds a fresh
 * logger, so any sharing has to come from the Lazy that holds the instance. Kinds 0 to 22 produce
 * loggers named after screens, views, dialogs and view models, while every other kind, including
 * the instance with kind 23, makes invoke return Object.class instead of a logger.
 */
package app.ui.register;

import kotlin.jvm.internal.Lambda;
import app.dialog.AgeRangePicker;
import app.dialog.ChipSelectorView;
import app.dialog.LocationDialog;

import com.td.transdr.viewmodel.FriendViewModel;
import com.td.transdr.viewmodel.UserViewModel;

import logging.FileLogger;

// 按序号创建各页面的日志记录器
public final class LogTagFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 to 17 use fixed names and 18 to 21 take the simple name of a class; kind 22 and any
     * other value fall to the default, which uses the UserViewModel class name.
     */
    public final FileLogger createLogger() { switch (kind) { case 0: return new FileLogger("RegisterAvatarActivity");case 1: return new FileLogger("RegisterLocationActivity");case 2: return new FileLogger("SubscriptionActivity");case 3: return new FileLogger("UserSettingActivity");case 4: return new FileLogger("BuildLifestyleActivity");case 5: return new FileLogger("LifestyleDetailActivity");case 6: return new FileLogger("LifestyleListActivity");case 7: return new FileLogger("EditAboutMeActivity");case 8: return new FileLogger("EditFilterActivity");case 9: return new FileLogger("EditPhotoActivity");case 10: return new FileLogger("EditProfileActivity");case 11: return new FileLogger("ModifyPwdActivity");case 12: return new FileLogger("MyStoryActivity");case 13: return new FileLogger("PhotoViewerMineActivity");case 14: return new FileLogger("VerifyActivity");case 15: return new FileLogger("CancelableEditText");case 16: return new FileLogger("CropView");case 17: return new FileLogger("SpannableTextView");case 18: return new FileLogger(AgeRangePicker.class.getSimpleName());case 19: return new FileLogger(ChipSelectorView.class.getSimpleName());case 20: return new FileLogger(LocationDialog.class.getSimpleName());case 21: return new FileLogger(FriendViewModel.class.getSimpleName());default:return new FileLogger(UserViewModel.class.getSimpleName()); }
    }

    /**
     * Only kinds 0 to 22 reach createLogger; for example kind 5 yields a logger tagged
     * "LifestyleDetailActivity", while kind 23 returns the Class object itself.
     */
    @Override
    public final Object invoke() { switch (kind) {case 0:return createLogger();case 1:return createLogger();case 2:return createLogger();case 3:return createLogger();case 4:return createLogger();case 5:return createLogger();case 6:return createLogger();case 7:return createLogger();case 8:return createLogger();case 9:return createLogger();case 10:return createLogger();case 11:return createLogger();case 12:return createLogger();case 13:return createLogger();case 14:return createLogger();case 15:return createLogger();case 16:return createLogger();case 17:return createLogger();case 18:return createLogger();case 19:return createLogger();case 20:return createLogger();case 21:return createLogger();case 22:return createLogger();default:return Object.class; }
    }

    /**
     * Kind 0, used by AppLogs for the register-avatar logger.
     */
    public static final LogTagFactory REGISTER_AVATAR_TAG = (new LogTagFactory(0));
    public static final LogTagFactory REGISTER_LOCATION_TAG = (new LogTagFactory(1));
    public static final LogTagFactory SUBSCRIPTION_TAG = (new LogTagFactory(2));

    public static final LogTagFactory USER_SETTING_TAG = (new LogTagFactory(3));
    public static final LogTagFactory BUILD_LIFESTYLE_TAG = (new LogTagFactory(4));
    public static final LogTagFactory LIFESTYLE_DETAIL_TAG = (new LogTagFactory(5));
    public static final LogTagFactory LIFESTYLE_LIST_TAG = (new LogTagFactory(6));
    public static final LogTagFactory EDIT_ABOUT_ME_TAG = (new LogTagFactory(7));
    public static final LogTagFactory EDIT_FILTER_TAG = (new LogTagFactory(8));
    public static final LogTagFactory EDIT_PHOTO_TAG = (new LogTagFactory(9));
    public static final LogTagFactory EDIT_PROFILE_TAG = (new LogTagFactory(10));
    public static final LogTagFactory MODIFY_PWD_TAG = (new LogTagFactory(11));
    public static final LogTagFactory MY_STORY_TAG = (new LogTagFactory(12));
    public static final LogTagFactory PHOTO_VIEWER_MINE_TAG = (new LogTagFactory(13));
    public static final LogTagFactory VERIFY_TAG = (new LogTagFactory(14));
    public static final LogTagFactory CANCELABLE_EDIT_TEXT_TAG = (new LogTagFactory(15));
    public static final LogTagFactory CROP_VIEW_TAG = (new LogTagFactory(16));

    public static final LogTagFactory SPANNABLE_TEXT_VIEW_TAG = (new LogTagFactory(17));

    public static final LogTagFactory AGE_RANGE_PICKER_TAG = (new LogTagFactory(18));
    public static final LogTagFactory CHIP_SELECTOR_VIEW_TAG = (new LogTagFactory(19));
    public static final LogTagFactory LOCATION_DIALOG_TAG = (new LogTagFactory(20));
    public static final LogTagFactory FRIEND_VIEW_MODEL_TAG = (new LogTagFactory(21));
     /**
      * Kind 22 has no case of its own in createLogger and is served by its default branch.
      */
     public static final LogTagFactory USER_VIEW_MODEL_TAG = (new LogTagFactory(22));
    /**
     * Kind 23 is outside the range that invoke sends to createLogger.
     */
    public static final LogTagFactory OBJECT_CLASS_PROVIDER = (new LogTagFactory(23));

    public final int kind;

    /**
     * The 0 passed to super is the function's arity, matching Function0.
     */
    public LogTagFactory(int kind) { super(0); this.kind=kind;}
}
