/*
 * Keeps the registration screen's views in step with a User and a RegisterActivity. The setters
 * and observed User changes set bits in mDirtyFlags and request a rebind; executeBindings then
 * snapshots those bits and refreshes only the views each bit covers. Text typed into the five edit
 * fields flows back through inverse listeners into the current mUser. Clicks on the age field, the
 * field at slot 1 and the view at slot 6 go through cached listener objects to the activity's
 * chooseAge, transSexClick and continueBtnClick.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // ctTitle carries no binding expression, so it is found by its id and placed in slot 7 of the
    // bindings array, while the other slots are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctTitle, 7);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.AppCompatEditText mboundView1;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mRegisterActivityContinueBtnClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mRegisterActivityTransSexClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mRegisterActivityChooseAgeAndroidViewViewOnClickListener;
  /**
   * Runs when etAge's text changes, converting it with stringToInt before storing it as the age;
   * with no user set the edit is dropped.
   */
  private androidx.databinding.InverseBindingListener etAgeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of user.age
      //         is user.setAge(MyDataBindingUtility.stringToInt(callbackArg_0))
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAge);
      // localize variables for thread safety
      // user
      com.td.transdr.db.main.User user = mUser;
      // user != null
      boolean userJavaLangObjectNull = false;
      // MyDataBindingUtility.stringToInt(callbackArg_0)
      int myDataBindingUtilityStringToIntCallbackArg_0 = 0;



      userJavaLangObjectNull = (user) != (null);
      if (userJavaLangObjectNull) {


        myDataBindingUtilityStringToIntCallbackArg_0 = com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.stringToInt(callbackArg_0);

        user.setAge(myDataBindingUtilityStringToIntCallbackArg_0);
      }
    }
  };
  /**
   * The email text is stored unconverted; nothing is written while mUser is null.
   */
  private androidx.databinding.InverseBindingListener etEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of user.emailAddress
      //         is user.setEmailAddress((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailAddress);
      // localize variables for thread safety
      // user
      com.td.transdr.db.main.User user = mUser;
      // user != null
      boolean userJavaLangObjectNull = false;



      userJavaLangObjectNull = (user) != (null);
      if (userJavaLangObjectNull) {




        user.setEmailAddress(callbackArg_0);
      }
    }
  };
  private androidx.databinding.InverseBindingListener etPassWordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of user.userPassword
      //         is user.setUserPassword((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassWord);
      // localize variables for thread safety
      // user
      com.td.transdr.db.main.User user = mUser;
      // user != null
      boolean userJavaLangObjectNull = false;



      userJavaLangObjectNull = (user) != (null);
      if (userJavaLangObjectNull) {




        user.setUserPassword(callbackArg_0);
      }
    }
  };
  private androidx.databinding.InverseBindingListener etUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of user.userName
      //         is user.setUserName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
      // localize variables for thread safety
      // user
      com.td.transdr.db.main.User user = mUser;
      // user != null
      boolean userJavaLangObjectNull = false;



      userJavaLangObjectNull = (user) != (null);
      if (userJavaLangObjectNull) {




        user.setUserName(callbackArg_0);
      }
    }
  };
  /**
   * Feeds the text of the slot-1 field into transSex, the same value executeBindings shows there.
   */
  private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of user.transSex
      //         is user.setTransSex((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // localize variables for thread safety
      // user
      com.td.transdr.db.main.User user = mUser;
      // user != null
      boolean userJavaLangObjectNull = false;



      userJavaLangObjectNull = (user) != (null);
      if (userJavaLangObjectNull) {




        user.setTransSex(callbackArg_0);
      }
    }
  };

  public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indices 0 to 7: slot 0 is the root LinearLayout, slots 1 to 6 are the tagged
    // views and slot 7 is ctTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observation slot, used for the User. Slots map as 7
    // title, 5 age, 2 email, 3 password and 4 user name.
    super(bindingComponent, root, 1
        , (com.td.transdr.view.CustomTitle) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        );
    // Clears the tags that were used to locate each view; setRootTag then tags the root with this
    // binding.
    this.etAge.setTag(null);
    this.etEmailAddress.setTag(null);
    this.etPassWord.setTag(null);
    this.etUserName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Sets bit 0x10, so the first executeBindings runs every block, including the one that adds
    // the text watchers. This also replaces the all-ones starting value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, is enough because 0x10 alone selects every block in
        // executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a rebind is pending; executeBindings clears them all at its
        // start.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 51 selects the activity and 64 the user; any other id sets nothing and returns false.
    if (51 == variableId) {
      setRegisterActivity((com.td.transdr.activity.account.register.RegisterActivity) variable);
    }
    else if (64 == variableId) {
      setUser((com.td.transdr.db.main.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRegisterActivity(@Nullable com.td.transdr.activity.account.register.RegisterActivity RegisterActivity) {
    this.mRegisterActivity = RegisterActivity;
    synchronized(this) {
      // Bit 0x2 lets the next executeBindings rebuild the three click listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable com.td.transdr.db.main.User User) {
    // Moves observation slot 0 onto the new user before the field is assigned, so its property
    // changes reach onFieldChange with localFieldId 0. A null user just drops the old
    // registration.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
    // Field id 0 sets the same bit as setUser, refreshing every user-driven view. Id 62 sets 0x4,
    // which refreshes only the slot-1 text, and id 1 sets 0x8, which refreshes only the age text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 62) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so changes that arrive during binding set fresh
    // bits for the next pass and are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int userAge = 0;
    com.td.transdr.activity.account.register.RegisterActivity registerActivity = mRegisterActivity;
    OnClickListenerImpl RegisterActivityContinueBtnClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 RegisterActivityTransSexClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 RegisterActivityChooseAgeAndroidViewViewOnClickListener = null;
    java.lang.String userName = null;
    java.lang.String userPassword = null;
    java.lang.String userAgeString = null;
    java.lang.String userTransSex = null;
    com.td.transdr.db.main.User user = mUser;
    java.lang.String userEmailAddress = null;

    // 0x12 is 0x10 or 0x2: a full invalidation or a new activity.
    if ((dirtyFlags & 0x12L) != 0) {



        // With a null activity all three listener locals stay null, so the block below removes the
        // click listeners from the views.
        if (registerActivity != null) {
            // read RegisterActivity::continueBtnClick
            RegisterActivityContinueBtnClickAndroidViewViewOnClickListener = (((mRegisterActivityContinueBtnClickAndroidViewViewOnClickListener == null) ? (mRegisterActivityContinueBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRegisterActivityContinueBtnClickAndroidViewViewOnClickListener).setValue(registerActivity));
            // read RegisterActivity::transSexClick
            RegisterActivityTransSexClickAndroidViewViewOnClickListener = (((mRegisterActivityTransSexClickAndroidViewViewOnClickListener == null) ? (mRegisterActivityTransSexClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRegisterActivityTransSexClickAndroidViewViewOnClickListener).setValue(registerActivity));
            // read RegisterActivity::chooseAge
            RegisterActivityChooseAgeAndroidViewViewOnClickListener = (((mRegisterActivityChooseAgeAndroidViewViewOnClickListener == null) ? (mRegisterActivityChooseAgeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRegisterActivityChooseAgeAndroidViewViewOnClickListener).setValue(registerActivity));
        }
    }
    // 0x1d joins every bit that needs a user value: 0x10, 0x8, 0x4 and 0x1.
    if ((dirtyFlags & 0x1dL) != 0) {


        if ((dirtyFlags & 0x15L) != 0) {

                if (user != null) {
                    // read user.transSex
                    userTransSex = user.getTransSex();
                }
        }
        // If user is null, userAge keeps its default 0 and intToString(0) still runs; for example,
        // setUser(null) sets 0x1 and the age field gets intToString(0).
        if ((dirtyFlags & 0x19L) != 0) {

                if (user != null) {
                    // read user.age
                    userAge = user.getAge();
                }


                // read MyDataBindingUtility.intToString(user.age)
                userAgeString = com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.intToString(userAge);
        }
        // 0x11 means only a new user or a full invalidation. Notifications for field ids 62 or 1
        // leave the name, password and email fields untouched.
        if ((dirtyFlags & 0x11L) != 0) {

                if (user != null) {
                    // read user.userName
                    userName = user.getUserName();
                    // read user.userPassword
                    userPassword = user.getUserPassword();
                    // read user.emailAddress
                    userEmailAddress = user.getEmailAddress();
                }
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.etAge.setOnClickListener(RegisterActivityChooseAgeAndroidViewViewOnClickListener);
        this.mboundView1.setOnClickListener(RegisterActivityTransSexClickAndroidViewViewOnClickListener);
        this.mboundView6.setOnClickListener(RegisterActivityContinueBtnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAge, userAgeString);
    }
    // The watchers are added only on a full invalidation, not on setUser. Each listener reads
    // mUser when it fires, so it still writes to whichever user is current.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAgeandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailAddressandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassWord, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassWordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailAddress, userEmailAddress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassWord, userPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, userName);
    }
    // 0x15 covers a new user, field id 62 and a full invalidation; with a null user the text is
    // set to null.
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userTransSex);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.td.transdr.activity.account.register.RegisterActivity value;
    public OnClickListenerImpl setValue(com.td.transdr.activity.account.register.RegisterActivity value) {
      this.value = value;
      // Returning null for a null activity gives the view no listener instead of one that would
      // call through null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is never null here, because executeBindings installs this object only after setValue
      // with a non-null activity.
      this.value.continueBtnClick(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.td.transdr.activity.account.register.RegisterActivity value;
    public OnClickListenerImpl1 setValue(com.td.transdr.activity.account.register.RegisterActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.transSexClick(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.td.transdr.activity.account.register.RegisterActivity value;
    public OnClickListenerImpl2 setValue(com.td.transdr.activity.account.register.RegisterActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.chooseAge(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
