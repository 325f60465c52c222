/*
 * Resolves Android data-binding layouts for this app: given a root view and its layout resource
 * id, it builds the matching generated binding class, and it also converts between view tags,
 * layout ids and bindable-property ids. A resource id is first turned into a small local index
 * from 1 to 58 through a static table. That index picks one of two switch methods, one for indices
 * 1 to 50 and one for 51 to 58, and the chosen case checks the root view's tag string before
 * constructing the binding. The tag-to-layout and property-id-to-name lookups live in two nested
 * holder classes whose tables are filled the first time they are read. All tables are static and
 * are written only during class initialization, so instances of the mapper carry no state of their
 * own.
 */
package com.td.transdr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.databinding.ActivityFriendmeListBindingImpl;
import com.td.transdr.databinding.ActivityLifeStyleListBindingImpl;
import com.td.transdr.databinding.ActivityListBindingImpl;
import com.td.transdr.databinding.ActivityListFriendItemBindingImpl;
import com.td.transdr.databinding.ActivityListFriendItemMyfondBindingImpl;
import com.td.transdr.databinding.ActivityListViewedMeItemBindingImpl;
import com.td.transdr.databinding.ActivityRecyclerViewBindingImpl;
import com.td.transdr.databinding.ActivityRecyclerViewPhotoBindingImpl;
import com.td.transdr.databinding.ActivityViewedMeListBindingImpl;
import com.td.transdr.databinding.AlbumItemBindingImpl;
import com.td.transdr.databinding.BlogCommentItemBindingImpl;
import com.td.transdr.databinding.BlogDetailActivityBindingImpl;
import com.td.transdr.databinding.BlogLikeItemBindingImpl;
import com.td.transdr.databinding.BlogPhotoItemBindingImpl;
import com.td.transdr.databinding.ChangePwdActivityBindingImpl;
import com.td.transdr.databinding.ConversationActivityBindingImpl;
import com.td.transdr.databinding.ConversationListFragmentBindingImpl;
import com.td.transdr.databinding.CropActivityBindingImpl;
import com.td.transdr.databinding.DeleteAccountActivityBindingImpl;
import com.td.transdr.databinding.DialogCenterMenuItemBindingImpl;
import com.td.transdr.databinding.EditAboutMeActivityBindingImpl;
import com.td.transdr.databinding.EditEmailActivityBindingImpl;
import com.td.transdr.databinding.EditFilterActivityBindingImpl;
import com.td.transdr.databinding.EditProfileActivityBindingImpl;
import com.td.transdr.databinding.EditSettingActivityBindingImpl;
import com.td.transdr.databinding.FragmentLifeStyleListBindingImpl;
import com.td.transdr.databinding.FragmentMineBindingImpl;
import com.td.transdr.databinding.FragmentStrangerListBindingImpl;
import com.td.transdr.databinding.FriendProfileActivityBindingImpl;
import com.td.transdr.databinding.GalleryActivityBindingImpl;
import com.td.transdr.databinding.GalleryItemBindingImpl;
import com.td.transdr.databinding.GalleryPathActivityBindingImpl;
import com.td.transdr.databinding.GalleryPathItemBindingImpl;
import com.td.transdr.databinding.GetStartedActivityBindingImpl;
import com.td.transdr.databinding.LayoutPicItemEditableBindingImpl;
import com.td.transdr.databinding.LayoutViewpagerItemThumbnailBindingImpl;
import com.td.transdr.databinding.ListBlogItemBindingImpl;
import com.td.transdr.databinding.ListConversationItemBindingImpl;
import com.td.transdr.databinding.ListUserItemBindingImpl;
import com.td.transdr.databinding.LoadingBindingImpl;
import com.td.transdr.databinding.LoginActivityBindingImpl;
import com.td.transdr.databinding.MainActivityBindingImpl;
import com.td.transdr.databinding.PicItemBindingImpl;
import com.td.transdr.databinding.PostBlogActivityBindingImpl;
import com.td.transdr.databinding.RegisterAboutMeActivityBindingImpl;
import com.td.transdr.databinding.RegisterActivityBindingImpl;
import com.td.transdr.databinding.RegisterLocationActivityBindingImpl;
import com.td.transdr.databinding.RegisterPortraitActivityBindingImpl;
import com.td.transdr.databinding.RegisterPortraitReviewActivityBindingImpl;
import com.td.transdr.databinding.ReportUserActivityBindingImpl;
import com.td.transdr.databinding.ResetPwdActivity1BindingImpl;
import com.td.transdr.databinding.ResetPwdActivity2BindingImpl;
import com.td.transdr.databinding.ResetPwdActivity3BindingImpl;
import com.td.transdr.databinding.SubscriptionFragment1BindingImpl;
import com.td.transdr.databinding.SubscriptionFragment2BindingImpl;
import com.td.transdr.databinding.SubscriptionListActivityBindingImpl;
import com.td.transdr.databinding.VerifyActivityBindingImpl;
import com.td.transdr.databinding.VerifyingActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods: two getDataBinder
 * variants, getLayoutId, convertBrIdToString and collectDependencies. Every answer comes from the
 * static tables below, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 58 in the order below and are the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP. They must stay positive and unique, because a lookup miss returns 0
   * and each index selects exactly one switch case. The order follows the layout resource names
   * alphabetically, and an index also decides which of the two switch methods holds its case.
   */
  private static final int LAYOUT_ACTIVITYBLOGDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 2;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 3;

  private static final int LAYOUT_ACTIVITYCROP = 4;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYEDITABOUTME = 6;

  private static final int LAYOUT_ACTIVITYEDITEMAIL = 7;

  private static final int LAYOUT_ACTIVITYEDITFILTER = 8;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 9;

  private static final int LAYOUT_ACTIVITYEDITSETTING = 10;

  private static final int LAYOUT_ACTIVITYFRIENDPROFILE = 11;

  private static final int LAYOUT_ACTIVITYFRIENDMELIST = 12;

  private static final int LAYOUT_ACTIVITYGALLERY = 13;

  private static final int LAYOUT_ACTIVITYGALLERYPATH = 14;

  private static final int LAYOUT_ACTIVITYGETSTATED = 15;

  private static final int LAYOUT_ACTIVITYLIFESTYLELIST = 16;

  private static final int LAYOUT_ACTIVITYLIST = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYPOSTBLOG = 20;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 21;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEWPHOTO = 22;

  private static final int LAYOUT_ACTIVITYREGISTER = 23;

  private static final int LAYOUT_ACTIVITYREGISTERABOUTME = 24;

  private static final int LAYOUT_ACTIVITYREGISTERLOCATION = 25;

  private static final int LAYOUT_ACTIVITYREGISTERPORTRAIT = 26;

  private static final int LAYOUT_ACTIVITYREGISTERPORTRAITREVIEW = 27;

  private static final int LAYOUT_ACTIVITYREPORTUSER = 28;

  private static final int LAYOUT_ACTIVITYRESETPWD1 = 29;

  private static final int LAYOUT_ACTIVITYRESETPWD2 = 30;

  private static final int LAYOUT_ACTIVITYRESETPWD3 = 31;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONLIST = 32;

  private static final int LAYOUT_ACTIVITYVERIFY = 33;

  private static final int LAYOUT_ACTIVITYVERIFYING = 34;

  private static final int LAYOUT_ACTIVITYVIEWEDMELIST = 35;

  /**
   * Index 36 begins the dialog_ layout; the numbering then continues through the fragment_ layouts
   * (37 to 42) and the layout_ layouts (43 to 58), still in name order.
   */
  private static final int LAYOUT_DIALOGCENTERMENUITEM = 36;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 37;

  private static final int LAYOUT_FRAGMENTLIFESTYLELIST = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  private static final int LAYOUT_FRAGMENTSTRANGERLIST = 40;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONTOP1 = 41;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONTOP2 = 42;

  private static final int LAYOUT_LAYOUTACTIVITYLISTFRIENDITEM = 43;

  private static final int LAYOUT_LAYOUTACTIVITYLISTFRIENDITEMMYFOND = 44;

  private static final int LAYOUT_LAYOUTACTIVITYLISTVIEWEDMEITEM = 45;

  private static final int LAYOUT_LAYOUTALBUMITEM = 46;

  private static final int LAYOUT_LAYOUTBLOGCOMMENTITEM = 47;

  private static final int LAYOUT_LAYOUTBLOGLIKEITEM = 48;

  private static final int LAYOUT_LAYOUTBLOGPHOTOITEM = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_LAYOUTGALLERYITEM = 50;

  /**
   * Index 51 starts the second group, because (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTGALLERYPATHITEM = 51;

  private static final int LAYOUT_LAYOUTLISTBLOGITEM = 52;

  private static final int LAYOUT_LAYOUTLISTCONVERSATIONITEM = 53;

  private static final int LAYOUT_LAYOUTLISTUSERITEM = 54;

  private static final int LAYOUT_LAYOUTLOADING = 55;

  private static final int LAYOUT_LAYOUTPICITEM = 56;

  private static final int LAYOUT_LAYOUTPICITEMEDITABLE = 57;

  /**
   * Highest index, 58. It matches the initial capacity given to both the id table and the tag map,
   * and (58 - 1) / 50 = 1 sends it to the second switch method.
   */
  private static final int LAYOUT_LAYOUTVIEWPAGERITEMTHUMBNAIL = 58;

  /**
   * Maps each layout resource id, an arbitrary int from R.layout, to its local index.
   * SparseIntArray.get returns 0 for a key it does not hold, which is why no index is 0 and why
   * callers test for a value above 0 instead of testing for a missing key. The capacity of 58 only
   * sizes the array at the start; it grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Runs once, when the class is initialized. Adding a layout takes four steps: a constant, a
    // put here, a case in the switch method chosen by (index - 1) / 50, and a tag entry in
    // InnerLayoutIdLookup. If the put or the case is left out, getDataBinder returns null for that
    // layout. If the tag entry is left out, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blog_detail, LAYOUT_ACTIVITYBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_about_me, LAYOUT_ACTIVITYEDITABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_filter, LAYOUT_ACTIVITYEDITFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_setting, LAYOUT_ACTIVITYEDITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_profile, LAYOUT_ACTIVITYFRIENDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friendme_list, LAYOUT_ACTIVITYFRIENDMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_path, LAYOUT_ACTIVITYGALLERYPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_stated, LAYOUT_ACTIVITYGETSTATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lifestyle_list, LAYOUT_ACTIVITYLIFESTYLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_blog, LAYOUT_ACTIVITYPOSTBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view_photo, LAYOUT_ACTIVITYRECYCLERVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_about_me, LAYOUT_ACTIVITYREGISTERABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_location, LAYOUT_ACTIVITYREGISTERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_portrait, LAYOUT_ACTIVITYREGISTERPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_portrait_review, LAYOUT_ACTIVITYREGISTERPORTRAITREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_user, LAYOUT_ACTIVITYREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd1, LAYOUT_ACTIVITYRESETPWD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd2, LAYOUT_ACTIVITYRESETPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd3, LAYOUT_ACTIVITYRESETPWD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_list, LAYOUT_ACTIVITYSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifying, LAYOUT_ACTIVITYVERIFYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewed_me_list, LAYOUT_ACTIVITYVIEWEDMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_center_menu_item, LAYOUT_DIALOGCENTERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lifestyle_list, LAYOUT_FRAGMENTLIFESTYLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stranger_list, LAYOUT_FRAGMENTSTRANGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_top1, LAYOUT_FRAGMENTSUBSCRIPTIONTOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_top2, LAYOUT_FRAGMENTSUBSCRIPTIONTOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_list_friend_item, LAYOUT_LAYOUTACTIVITYLISTFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_list_friend_item_myfond, LAYOUT_LAYOUTACTIVITYLISTFRIENDITEMMYFOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_list_viewed_me_item, LAYOUT_LAYOUTACTIVITYLISTVIEWEDMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album_item, LAYOUT_LAYOUTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blog_comment_item, LAYOUT_LAYOUTBLOGCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blog_like_item, LAYOUT_LAYOUTBLOGLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blog_photo_item, LAYOUT_LAYOUTBLOGPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_item, LAYOUT_LAYOUTGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_path_item, LAYOUT_LAYOUTGALLERYPATHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_blog_item, LAYOUT_LAYOUTLISTBLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_conversation_item, LAYOUT_LAYOUTLISTCONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_user_item, LAYOUT_LAYOUTLISTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pic_item, LAYOUT_LAYOUTPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pic_item_editable, LAYOUT_LAYOUTPICITEMEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewpager_item_thumbnail, LAYOUT_LAYOUTVIEWPAGERITEMTHUMBNAIL);
  }

  /**
   * Creates the binding for a single root view. The resource id is narrowed to a local index, the
   * root's tag is required, and the index picks the switch method that checks the tag and
   * constructs the binding. It returns null when the layout id is not in the table. It throws when
   * the layout is known but the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of activity_login yields 18, while an id absent from the table yields 0
    // and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not handled here, since every stored index is at least 1.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the switch method. The values each case expects are
      // strings such as "layout/activity_login_0".
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so this fails with a
      // RuntimeException instead of returning null as the unknown-layout path does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 /
      // 50 = 1, and index 58 gives 57 / 50 = 1. With at most 58 indices in the table only 0 and 1
      // occur; any other value would drop out of the switch to the null return.
      switch(methodIndex) {
        case 0: {
          // Indices 1 to 50, from activity_blog_detail through layout_gallery_item.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51 to 58, from layout_gallery_path_item through
          // layout_viewpager_item_thumbnail.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any method index without a case above.
    return null;
  }

  /**
   * Variant that takes several root views. Every path through this body either returns null or
   * throws: even a known layout whose first view is tagged yields null, because nothing here
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view version; 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, the same way the single-view version
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw above.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the map in
   * InnerLayoutIdLookup. It returns 0 both for a null tag and for a tag that is not in the map, so
   * 0 is the not-found value for callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also avoids touching InnerLayoutIdLookup, so its table is not built just to
    // answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that class and fills its 58 entries,
    // and later calls reuse the same map. For example, "layout/activity_login_0" returns
    // R.layout.activity_login, while "layout/activity_login_1" is not a key and ends up as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present; unboxing a null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name; for example, 1 gives "age" and 64 gives "user".
   * Ids outside 0 to 70 are not in the table and give null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 71 names; later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Passed back unchanged, so callers must handle null for unknown ids.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The only entry is the data-binding library's
   * base-adapters mapper, and the list is sized for exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call, so callers do not share one dependency object
    // through this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local indices 1 to 50. Each case compares the tag against the one exact string for its
   * layout and then constructs the matching binding class from the given component and root view.
   * The binding class is fixed per case and its name does not always follow the layout name; for
   * example, activity_get_stated builds GetStartedActivityBindingImpl and
   * fragment_subscription_top1 builds SubscriptionFragment1BindingImpl. A tag that does not match
   * throws an IllegalArgumentException that names the layout and the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The caller has already made sure that tag is non-null and that the index came from the
    // table.
    switch(localizedLayoutId) {
          // Calling equals on the string literal means a tag of another type, such as a non-String
          // object, just compares unequal and leads to the throw below instead of a
          // ClassCastException.
          case  LAYOUT_ACTIVITYBLOGDETAIL: {
            if ("layout/activity_blog_detail_0".equals(tag)) {
              // The view given here is the root whose tag was just matched, together with whatever
              // component the caller passed.
              return new BlogDetailActivityBindingImpl(component, view);
            }
            // A tag that does not match is reported instead of being treated as unknown, because
            // the layout id itself was recognized.
            throw new IllegalArgumentException("The tag for activity_blog_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEPWD: {
            if ("layout/activity_change_pwd_0".equals(tag)) {
              return new ChangePwdActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONVERSATION: {
            if ("layout/activity_conversation_0".equals(tag)) {
              return new ConversationActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCROP: {
            if ("layout/activity_crop_0".equals(tag)) {
              return new CropActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDELETEACCOUNT: {
            if ("layout/activity_delete_account_0".equals(tag)) {
              return new DeleteAccountActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITABOUTME: {
            if ("layout/activity_edit_about_me_0".equals(tag)) {
              return new EditAboutMeActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_about_me is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITEMAIL: {
            if ("layout/activity_edit_email_0".equals(tag)) {
              return new EditEmailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITFILTER: {
            if ("layout/activity_edit_filter_0".equals(tag)) {
              return new EditFilterActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITPROFILE: {
            if ("layout/activity_edit_profile_0".equals(tag)) {
              return new EditProfileActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITSETTING: {
            if ("layout/activity_edit_setting_0".equals(tag)) {
              return new EditSettingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFRIENDPROFILE: {
            if ("layout/activity_friend_profile_0".equals(tag)) {
              return new FriendProfileActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_friend_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFRIENDMELIST: {
            if ("layout/activity_friendme_list_0".equals(tag)) {
              return new ActivityFriendmeListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_friendme_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGALLERY: {
            if ("layout/activity_gallery_0".equals(tag)) {
              return new GalleryActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGALLERYPATH: {
            if ("layout/activity_gallery_path_0".equals(tag)) {
              return new GalleryPathActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_gallery_path is invalid. Received: " + tag);
          }
          // The expected tag and the error message use the layout name activity_get_stated exactly
          // as written, so a change to the resource name must be made in this case and in
          // InnerLayoutIdLookup together.
          case  LAYOUT_ACTIVITYGETSTATED: {
            if ("layout/activity_get_stated_0".equals(tag)) {
              return new GetStartedActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_get_stated is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIFESTYLELIST: {
            if ("layout/activity_lifestyle_list_0".equals(tag)) {
              return new ActivityLifeStyleListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_lifestyle_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIST: {
            if ("layout/activity_list_0".equals(tag)) {
              return new ActivityListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new LoginActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSTBLOG: {
            if ("layout/activity_post_blog_0".equals(tag)) {
              return new PostBlogActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_blog is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECYCLERVIEW: {
            if ("layout/activity_recycler_view_0".equals(tag)) {
              return new ActivityRecyclerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECYCLERVIEWPHOTO: {
            if ("layout/activity_recycler_view_photo_0".equals(tag)) {
              return new ActivityRecyclerViewPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recycler_view_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new RegisterActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERABOUTME: {
            if ("layout/activity_register_about_me_0".equals(tag)) {
              return new RegisterAboutMeActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_about_me is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERLOCATION: {
            if ("layout/activity_register_location_0".equals(tag)) {
              return new RegisterLocationActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_location is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERPORTRAIT: {
            if ("layout/activity_register_portrait_0".equals(tag)) {
              return new RegisterPortraitActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_portrait is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTERPORTRAITREVIEW: {
            if ("layout/activity_register_portrait_review_0".equals(tag)) {
              return new RegisterPortraitReviewActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register_portrait_review is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREPORTUSER: {
            if ("layout/activity_report_user_0".equals(tag)) {
              return new ReportUserActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_report_user is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPWD1: {
            if ("layout/activity_reset_pwd1_0".equals(tag)) {
              return new ResetPwdActivity1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_pwd1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPWD2: {
            if ("layout/activity_reset_pwd2_0".equals(tag)) {
              return new ResetPwdActivity2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_pwd2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPWD3: {
            if ("layout/activity_reset_pwd3_0".equals(tag)) {
              return new ResetPwdActivity3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_pwd3 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSUBSCRIPTIONLIST: {
            if ("layout/activity_subscription_list_0".equals(tag)) {
              return new SubscriptionListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_subscription_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFY: {
            if ("layout/activity_verify_0".equals(tag)) {
              return new VerifyActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVERIFYING: {
            if ("layout/activity_verifying_0".equals(tag)) {
              return new VerifyingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_verifying is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIEWEDMELIST: {
            if ("layout/activity_viewed_me_list_0".equals(tag)) {
              return new ActivityViewedMeListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_viewed_me_list is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCENTERMENUITEM: {
            if ("layout/dialog_center_menu_item_0".equals(tag)) {
              return new DialogCenterMenuItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_center_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
            if ("layout/fragment_conversation_list_0".equals(tag)) {
              return new ConversationListFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIFESTYLELIST: {
            if ("layout/fragment_lifestyle_list_0".equals(tag)) {
              return new FragmentLifeStyleListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lifestyle_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTRANGERLIST: {
            if ("layout/fragment_stranger_list_0".equals(tag)) {
              return new FragmentStrangerListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_stranger_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSUBSCRIPTIONTOP1: {
            if ("layout/fragment_subscription_top1_0".equals(tag)) {
              return new SubscriptionFragment1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subscription_top1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSUBSCRIPTIONTOP2: {
            if ("layout/fragment_subscription_top2_0".equals(tag)) {
              return new SubscriptionFragment2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subscription_top2 is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTACTIVITYLISTFRIENDITEM: {
            if ("layout/layout_activity_list_friend_item_0".equals(tag)) {
              return new ActivityListFriendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_activity_list_friend_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTACTIVITYLISTFRIENDITEMMYFOND: {
            if ("layout/layout_activity_list_friend_item_myfond_0".equals(tag)) {
              return new ActivityListFriendItemMyfondBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_activity_list_friend_item_myfond is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTACTIVITYLISTVIEWEDMEITEM: {
            if ("layout/layout_activity_list_viewed_me_item_0".equals(tag)) {
              return new ActivityListViewedMeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_activity_list_viewed_me_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTALBUMITEM: {
            if ("layout/layout_album_item_0".equals(tag)) {
              return new AlbumItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_album_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBLOGCOMMENTITEM: {
            if ("layout/layout_blog_comment_item_0".equals(tag)) {
              return new BlogCommentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_blog_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBLOGLIKEITEM: {
            if ("layout/layout_blog_like_item_0".equals(tag)) {
              return new BlogLikeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_blog_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBLOGPHOTOITEM: {
            if ("layout/layout_blog_photo_item_0".equals(tag)) {
              return new BlogPhotoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_blog_photo_item is invalid. Received: " + tag);
          }
          // Index 50, the last case in the first group.
          case  LAYOUT_LAYOUTGALLERYITEM: {
            if ("layout/layout_gallery_item_0".equals(tag)) {
              return new GalleryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_gallery_item is invalid. Received: " + tag);
          }
      }
    // Reached only for an index without a case in this switch.
    return null;
  }

  /**
   * Handles local indices 51 to 58 with the same pattern of comparing the tag and then
   * constructing. getDataBinder routes here when (index - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only eight cases, because the id table stops at index 58.
    switch(localizedLayoutId) {
          // Index 51, the first case that the integer division sends to this method.
          case  LAYOUT_LAYOUTGALLERYPATHITEM: {
            if ("layout/layout_gallery_path_item_0".equals(tag)) {
              return new GalleryPathItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_gallery_path_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLISTBLOGITEM: {
            if ("layout/layout_list_blog_item_0".equals(tag)) {
              return new ListBlogItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_blog_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLISTCONVERSATIONITEM: {
            if ("layout/layout_list_conversation_item_0".equals(tag)) {
              return new ListConversationItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_conversation_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLISTUSERITEM: {
            if ("layout/layout_list_user_item_0".equals(tag)) {
              return new ListUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_user_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLOADING: {
            if ("layout/layout_loading_0".equals(tag)) {
              return new LoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPICITEM: {
            if ("layout/layout_pic_item_0".equals(tag)) {
              return new PicItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPICITEMEDITABLE: {
            if ("layout/layout_pic_item_editable_0".equals(tag)) {
              return new LayoutPicItemEditableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pic_item_editable is invalid. Received: " + tag);
          }
          // Index 58, the last one the table holds.
          case  LAYOUT_LAYOUTVIEWPAGERITEMTHUMBNAIL: {
            if ("layout/layout_viewpager_item_thumbnail_0".equals(tag)) {
              return new LayoutViewpagerItemThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_viewpager_item_thumbnail is invalid. Received: " + tag);
          }
    }
    // Reached only for an index without a case here, such as one from 1 to 50, which getDataBinder
    // never passes to this method.
    return null;
  }

  /**
   * Holds the names for bindable-property ids 0 to 70, used by convertBrIdToString. As a static
   * nested class, it is initialized and its table filled the first time sKeys is read, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by the int id; 71 is the initial capacity and equals the number of entries
     * put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0 is "_all". The remaining names run in alphabetical order from id 1 to id 70, so the
      // ids stay dense with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "age");
      sKeys.put(2, "albumActivity");
      sKeys.put(3, "attachment");
      sKeys.put(4, "baseActivity");
      sKeys.put(5, "baseModel");
      sKeys.put(6, "basicActivity");
      sKeys.put(7, "basicBlogActivity");
      sKeys.put(8, "basicFragment");
      sKeys.put(9, "blogDetailActivity");
      sKeys.put(10, "blogListActivity");
      sKeys.put(11, "blogListFragment");
      sKeys.put(12, "blogType");
      sKeys.put(13, "changePwdActivity");
      sKeys.put(14, "city");
      sKeys.put(15, "country");
      sKeys.put(16, "cropActivity");
      sKeys.put(17, "deleteAccountActivity");
      sKeys.put(18, "editAboutMeActivity");
      sKeys.put(19, "editFilterActivity");
      sKeys.put(20, "editProfileActivity");
      sKeys.put(21, "editSettingActivity");
      sKeys.put(22, "filterAge");
      sKeys.put(23, "filterCity");
      sKeys.put(24, "filterCountry");
      sKeys.put(25, "filterSeeking");
      sKeys.put(26, "filterState");
      sKeys.put(27, "freeUse");
      sKeys.put(28, "friendProfileActivity");
      sKeys.put(29, "galleryActivity");
      sKeys.put(30, "galleryPathActivity");
      sKeys.put(31, "getStartedActivity");
      sKeys.put(32, "hasNewFriendMe");
      sKeys.put(33, "hasNewMatch");
      sKeys.put(34, "hasNewViewedMe");
      sKeys.put(35, "imageBucket");
      sKeys.put(36, "imageItem");
      sKeys.put(37, "lifeStyle");
      sKeys.put(38, "lifeStyleComment");
      sKeys.put(39, "lifeStyleLike");
      sKeys.put(40, "loginActivity");
      sKeys.put(41, "mainActivity");
      sKeys.put(42, "mineFragment");
      sKeys.put(43, "myConversation");
      sKeys.put(44, "myPagerViewAdapter");
      sKeys.put(45, "pagingRecyclerViewAdapter");
      sKeys.put(46, "personInformation");
      sKeys.put(47, "photoPath");
      sKeys.put(48, "picListActivity");
      sKeys.put(49, "recyclerViewAdapter");
      sKeys.put(50, "registerAboutMeActivity");
      sKeys.put(51, "registerActivity");
      sKeys.put(52, "registerLocationActivity");
      sKeys.put(53, "registerPortraitActivity");
      sKeys.put(54, "registerPortraitReviewActivity");
      sKeys.put(55, "reportUserActivity");
      sKeys.put(56, "resetPwdActivity1");
      sKeys.put(57, "resetPwdActivity2");
      sKeys.put(58, "resetPwdActivity3");
      sKeys.put(59, "state");
      sKeys.put(60, "strangerListFragment");
      sKeys.put(61, "subscriptionListActivity");
      sKeys.put(62, "transSex");
      sKeys.put(63, "urlPath");
      sKeys.put(64, "user");
      sKeys.put(65, "verifyActivity");
      sKeys.put(66, "verifyingActivity");
      sKeys.put(67, "vipFlag");
      sKeys.put(68, "welcomeMsgSend");
      sKeys.put(69, "whetherFriend");
      // Highest id, 70; convertBrIdToString returns null for 71 and above and for any negative id.
      sKeys.put(70, "whetherMatch");
    }
  }

  /**
   * Maps root-view tag strings to R.layout ids for getLayoutId, the reverse of the tag checks in
   * the two switch methods. Like InnerBrLookup, it is filled the first time sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with an initial capacity of 58, one entry per layout. With the default load factor
     * of 0.75 the table of 64 buckets resizes once as the 58 entries go in, which does not change
     * any result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key must be exactly the string the matching switch case accepts; if the two ever
      // differ, getLayoutId would return an id whose binding then throws on that tag.
      sKeys.put("layout/activity_blog_detail_0", R.layout.activity_blog_detail);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_about_me_0", R.layout.activity_edit_about_me);
      sKeys.put("layout/activity_edit_email_0", R.layout.activity_edit_email);
      sKeys.put("layout/activity_edit_filter_0", R.layout.activity_edit_filter);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_setting_0", R.layout.activity_edit_setting);
      sKeys.put("layout/activity_friend_profile_0", R.layout.activity_friend_profile);
      sKeys.put("layout/activity_friendme_list_0", R.layout.activity_friendme_list);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_path_0", R.layout.activity_gallery_path);
      sKeys.put("layout/activity_get_stated_0", R.layout.activity_get_stated);
      sKeys.put("layout/activity_lifestyle_list_0", R.layout.activity_lifestyle_list);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_post_blog_0", R.layout.activity_post_blog);
      sKeys.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      sKeys.put("layout/activity_recycler_view_photo_0", R.layout.activity_recycler_view_photo);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_about_me_0", R.layout.activity_register_about_me);
      sKeys.put("layout/activity_register_location_0", R.layout.activity_register_location);
      sKeys.put("layout/activity_register_portrait_0", R.layout.activity_register_portrait);
      sKeys.put("layout/activity_register_portrait_review_0", R.layout.activity_register_portrait_review);
      sKeys.put("layout/activity_report_user_0", R.layout.activity_report_user);
      sKeys.put("layout/activity_reset_pwd1_0", R.layout.activity_reset_pwd1);
      sKeys.put("layout/activity_reset_pwd2_0", R.layout.activity_reset_pwd2);
      sKeys.put("layout/activity_reset_pwd3_0", R.layout.activity_reset_pwd3);
      sKeys.put("layout/activity_subscription_list_0", R.layout.activity_subscription_list);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/activity_verifying_0", R.layout.activity_verifying);
      sKeys.put("layout/activity_viewed_me_list_0", R.layout.activity_viewed_me_list);
      sKeys.put("layout/dialog_center_menu_item_0", R.layout.dialog_center_menu_item);
      sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_lifestyle_list_0", R.layout.fragment_lifestyle_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_stranger_list_0", R.layout.fragment_stranger_list);
      sKeys.put("layout/fragment_subscription_top1_0", R.layout.fragment_subscription_top1);
      sKeys.put("layout/fragment_subscription_top2_0", R.layout.fragment_subscription_top2);
      sKeys.put("layout/layout_activity_list_friend_item_0", R.layout.layout_activity_list_friend_item);
      sKeys.put("layout/layout_activity_list_friend_item_myfond_0", R.layout.layout_activity_list_friend_item_myfond);
      sKeys.put("layout/layout_activity_list_viewed_me_item_0", R.layout.layout_activity_list_viewed_me_item);
      sKeys.put("layout/layout_album_item_0", R.layout.layout_album_item);
      sKeys.put("layout/layout_blog_comment_item_0", R.layout.layout_blog_comment_item);
      sKeys.put("layout/layout_blog_like_item_0", R.layout.layout_blog_like_item);
      sKeys.put("layout/layout_blog_photo_item_0", R.layout.layout_blog_photo_item);
      sKeys.put("layout/layout_gallery_item_0", R.layout.layout_gallery_item);
      sKeys.put("layout/layout_gallery_path_item_0", R.layout.layout_gallery_path_item);
      sKeys.put("layout/layout_list_blog_item_0", R.layout.layout_list_blog_item);
      sKeys.put("layout/layout_list_conversation_item_0", R.layout.layout_list_conversation_item);
      sKeys.put("layout/layout_list_user_item_0", R.layout.layout_list_user_item);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_pic_item_0", R.layout.layout_pic_item);
      sKeys.put("layout/layout_pic_item_editable_0", R.layout.layout_pic_item_editable);
      // Index 58's tag. Keys are unique, so putting an existing key again would replace the
      // earlier id instead of adding a second entry.
      sKeys.put("layout/layout_viewpager_item_thumbnail_0", R.layout.layout_viewpager_item_thumbnail);
    }
  }
}
