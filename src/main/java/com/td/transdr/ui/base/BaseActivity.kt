/*
 * Gives every screen one shared pop-up Dialog, a separate progress-spinner Dialog, keyboard
 * helpers, account actions and a receiver for login-error broadcasts. Each show* method that uses
 * the shared Dialog follows the same path: create the Dialog once, apply the caller's cancel
 * flags, show it if hidden, style its window, then swap in a content view. A new call therefore
 * replaces whatever the previous pop-up displayed instead of stacking a second window. The spinner
 * lives in its own Dialog with a timeout Timer, so it can sit above the shared one. Database and
 * view-model work runs in lifecycleScope or on Dispatchers.IO. onDestroy tears down the scope,
 * timer, both dialogs and the receiver in that order before calling super.
 */
package com.td.transdr.ui.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.td.transdr.App
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.viewmodel.FriendViewModel
import com.td.transdr.viewmodel.UserViewModel
import kotlinx.coroutines.MainScope
import androidx.appcompat.widget.AppCompatEditText
import app.dialog.AgeRangePicker
import app.dialog.AvatarLoader
import app.dialog.ChipSelectorView
import app.dialog.CityVisibilityUpdater
import app.dialog.CountryMenuLoader
import app.dialog.ConfirmDialog
import app.dialog.GetPhotoDialog
import app.dialog.InputDialog
import app.dialog.LocationDialog
import app.dialog.MatchDialogView
import app.dialog.MenuDialogView
import app.dialog.MessageDialogView
import app.dialog.PickerValueListener
import app.dialog.PickerValueListener2
import app.dialog.SinglePickerView
import app.dialog.ValuationDialogView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.Styles
import app.ui.widget.ProgressCircleLayout
import java.util.Timer
import java.util.TimerTask
import util.ViewUtils

/**
 * Base for app screens: shared dialogs, a progress spinner, keyboard helpers and the login-error
 * receiver. Its own CoroutineScope comes from MainScope() and is cancelled in onDestroy.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Both view models are scoped to this activity through viewModels(), so subclasses and the
     * dialog callbacks here share one instance of each.
     */
    val mUserViewModel: UserViewModel by viewModels()
    val mFriendViewModel: FriendViewModel by viewModels()

    private var mBaseBroadcastReceiver: BaseBroadcastReceiver? = null
    /**
     * This is the one Dialog used by every show* method except showProgressCircle. It is created
     * on the first call and is dismissed only in onDestroy, so later calls swap its content view
     * rather than open a new window.
     */
    private var mDialog: Dialog? = null
    /**
     * The chip, confirm, photo, input, match, message and valuation views are built once and
     * reused, with their data and listeners set again on each call. The age-range, location and
     * single-picker fields instead get a fresh view every time.
     */
    private var mLayoutDialogChip: ChipSelectorView? = null
    private var mLayoutDialogConfirm: ConfirmDialog? = null
    private var mLayoutDialogGetPhoto: GetPhotoDialog? = null
    private var mLayoutDialogInput: InputDialog? = null
    private var mLayoutDialogLocation: LocationDialog? = null
    private var mLayoutDialogMatch: MatchDialogView? = null
    private var mLayoutDialogMsg: MessageDialogView? = null
    private var mLayoutDialogValuation: ValuationDialogView? = null
    private var mLayoutDialogRangePicker: AgeRangePicker? = null
    private var mLayoutDialogSinglePicker: SinglePickerView? = null
    private var mLayoutProgressCircle: ProgressCircleLayout? = null  // 定义圆形加载布局
    private var mProgressCircleDialog: Dialog? = null                // 定义圆形加载对话框
    /**
     * Holds the Timer from the latest showProgressCircle call. It is replaced on every call and
     * cancelled on dismissal and in onDestroy, so a stale timeout task does not fire.
     */
    private var mTimeoutTimer: Timer? = null

    var mRootViewHeight = 0

    /**
     * The callback is enabled from creation, so every back press goes to onBackClick. That method
     * is empty here, so back does nothing on a screen that does not override it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackClick()
        }
    }

    /**
     * Handles the valuation dialog's five-star button. A result whose isSuccess is false shows its
     * msg and stops. Otherwise the flow always ends at the store listing, even when no current
     * user or per-user database is found. whetherCommented is saved only when the user record is
     * found.
     */
    private fun commentClick() {
        cancelDialog()

        lifecycleScope.launch(Dispatchers.Main) {
            val result = mUserViewModel.logoutUser()

            if (!result.isSuccess) {
                result.msg?.toast()
                return@launch
            }

            val userId = DisplayUtils.currentUser?.id

            if (userId == null) {
                gotoGooglePlay()
                return@launch
            }

            val db = AppDatabase.getDatabase(this@BaseActivity, userId)

            if (db == null) {
                gotoGooglePlay()
                return@launch
            }

            val userDao = db.recordDao()
            val user = userDao.queryUserById(userId)

            user?.let {
                it.whetherCommented = true
                userDao.insertUser(it)
            }

            gotoGooglePlay()
        }
    }

    // 前往GooglePlay评价
    private fun gotoGooglePlay() {
        mLog.debug("gotoGooglePlay")

        // The market: scheme is tried first. If startActivity throws, for example because nothing
        // resolves the intent, the code falls back to the https listing page for the same package.
        // If both attempts fail, the errors are only logged.
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)

            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            mLog.error("gotoGooglePlay1 ${e.message}", true)

            try {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()

                mLog.error("gotoGooglePlay2 ${e.message}", true)
            }
        }
    }

    // 退出登录
    internal fun logout() {
        mLog.debug("logout")

        // Without a current user id nothing happens, not even the spinner.
        val userId = DisplayUtils.currentUser?.id ?: return

        lifecycleScope.launch(Dispatchers.Main) {
            // The spinner cannot be dismissed by back or by an outside touch, so the user waits
            // until the login log is updated and the app returns to login.
            showProgressCircle(cancelable = false, canceledOnTouchOutside = false)

            val commonDb = CommonDatabase.getDatabase(this@BaseActivity)
            val configDao = commonDb?.configDao()
            val loginLog = configDao?.getLatestLogin(userId)

            // The latest login record for this user is marked OUT only when both the common
            // database and the record exist. If either is missing, the update is skipped but the
            // app still returns to login.
            if (configDao != null && loginLog != null) {
                loginLog.loginStatus = "OUT"

                configDao.updateLoginLog(loginLog)
            }

            // returnToLogin is called on the companion, and only while App.instance is non-null.
            App.instance?.run {
                App.returnToLogin()
            }

            // If the activity is already finishing at this point, isValidActivity turns this into
            // a no-op and the spinner is closed by the dismiss in onDestroy.
            cancelProgressCircle()
        }
    }

    // 登录错误处理
    private fun logoutMsgProcess(intent: Intent) {
        // Login-error handling runs on the main thread inside lifecycleScope, so it stops if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            LogoutMsgProcessCoroutine(intent, this@BaseActivity)()
        }
    }

    open fun onBackClick() {

    }

    private fun registerBroadcastReceiver() {
        mBaseBroadcastReceiver = BaseBroadcastReceiver()

        val intentFilter = IntentFilter()

        // Only the login-error action is filtered, and onReceive ignores any other action.
        intentFilter.addAction("com.td.transdr.LOGIN_ERROR")

        // From API 33 the RECEIVER_NOT_EXPORTED flag keeps broadcasts from other apps away from
        // this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBaseBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            // Below API 33 a signature permission of this app keeps other apps' broadcasts out.
            registerReceiver(mBaseBroadcastReceiver, intentFilter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    /**
     * Records a refusal from the valuation dialog. The type is stored as rejectType; HATE also
     * stamps hateTime and LATER also stamps lateTime with the current epoch milliseconds. Any
     * other type stores rejectType alone. Nothing is saved when there is no current user, database
     * or config.
     */
    private fun rejectClick(type: String) {
        cancelDialog()

        val userId = DisplayUtils.currentUser?.id ?: return

        lifecycleScope.launch(Dispatchers.Main) {
            val userDao = AppDatabase.getDatabase(this@BaseActivity, userId)?.userDao()
            val userConfig = userDao?.getUserConfig(this@BaseActivity)

            userConfig?.let {
                it.rejectType = type

                if (type == "HATE") {
                    it.hateTime = System.currentTimeMillis()
                } else if (type == "LATER") {
                    it.lateTime = System.currentTimeMillis()
                }

                userDao?.insert(it)
            }
        }
    }

    /**
     * The block call runs on Dispatchers.IO and receives that IO scope. The caller must be in a
     * coroutine and gets the result back untyped, as Any?.
     */
    suspend fun blockUser(user: User?): Any? {
        return withContext(Dispatchers.IO) {
            BlockUserCoroutine(user, this@BaseActivity)(this)
        }
    }

    fun cancelDialog() {
        mLog.debug("cancelDialog")

        val dialog = mDialog

        // The dialog is cancelled only while it is showing and the activity is live, so a call
        // made while the screen is finishing, or with nothing open, is a no-op. Dialog.cancel also
        // fires the dialog's cancel and dismiss listeners.
        if (dialog?.isShowing == true && isValidActivity()) {
            mDialog?.cancel()
        }
    }

    fun cancelProgressCircle() {
        mLog.debug("cancelProgressCircle")

        // Cancelling fires the dismiss listener set in showProgressCircle, which cancels the
        // tracked job and the timeout timer and then runs onDismiss.
        if (mProgressCircleDialog?.isShowing == true && isValidActivity()) {
            mProgressCircleDialog?.cancel()
        }
    }

    fun hideKeyboard(focusView: View?) {
        try {
            if (focusView != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED. A null
                // view, or any exception, leaves the keyboard unchanged.
                inputMethodManager.hideSoftInputFromWindow(
                    focusView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 判断当前Activity是否有效
    private fun isValidActivity(): Boolean {
        // Returns false once finish() has been called or the activity is destroyed, and the dialog
        // calls in this class are skipped in that state.
        return !isDestroyed && !isFinishing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When selectedIndex is -1 the screen exits the app instead of setting itself up. The
        // early return leaves the receiver unregistered and the back callback unattached, which is
        // why onDestroy null-checks the receiver.
        if (DisplayUtils.selectedIndex == -1) {
            Log.e("BaseActivity", "应用被系统回收或崩溃，退出应用")

            App.instance?.exitApp()

            return
        }

        DisplayUtils.scaleDisplayMetrics(this)
        DisplayUtils.loadStatusBarHeight()
        DisplayUtils.hideSystemUi(this)
        registerBroadcastReceiver()

        // Passing this activity as the owner ties the callback to its lifecycle, so the callback
        // is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        // Cancels the MainScope this class delegates to before anything else is released. Work
        // launched in lifecycleScope stops on its own with the lifecycle.
        cancel()

        // Stopping the timer before the dialogs go away keeps its timeout task from firing against
        // a dismissed spinner.
        mTimeoutTimer?.cancel()
        // dismiss runs without the isValidActivity check, so both windows close even while
        // finishing. The spinner's dismiss listener still runs and may cancel its job.
        mProgressCircleDialog?.dismiss()
        mDialog?.dismiss()

        mBaseBroadcastReceiver?.run {
            unregisterReceiver(this)
        }

        super.onDestroy()
    }

    // 显示年龄范围选择器对话框
    fun showAgeRangePickerDialog(
        title: String,
        oldStartAge: Int,
        oldEndAge: Int,
        b_: ((String) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        val layoutAgeRangePicker = AgeRangePicker(this)
        mLayoutDialogRangePicker = layoutAgeRangePicker

        // 添加内容
        layoutAgeRangePicker.apply {
            setTitle(title)
            setLeftListener { cancelDialog() }
            // The done listener is given b_ and this activity, and the caller's callback takes a
            // single String.
            setRightListener(AgeRangePickerDoneListener(b_, this@BaseActivity))
        }

        layoutAgeRangePicker.run {
            // The start wheel tops out at the old end age, while the end wheel spans 18 to 99. For
            // example, oldStartAge 25 and oldEndAge 40 give a start wheel of 18–40 set at 25 and
            // an end wheel of 18–99 set at 40. minAge and maxAge on the view are seeded with the
            // same values before the change listeners take over.
            startPicker.run {
                // With wrapping off, the wheel stops at its ends instead of jumping from the
                // maximum back to 18.
                wrapSelectorWheel = false
                minValue = 18
                maxValue = oldEndAge
                value = oldStartAge

                mLayoutDialogRangePicker?.run {
                    minAge = oldStartAge
                }

                setOnValueChangedListener(PickerValueListener(layoutAgeRangePicker, 0))
            }

            endPicker.run {
                wrapSelectorWheel = false
                minValue = 18
                maxValue = 99
                value = oldEndAge

                mLayoutDialogRangePicker?.run {
                    maxAge = oldEndAge
                }

                setOnValueChangedListener(PickerValueListener(layoutAgeRangePicker, 1))
            }
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(layoutAgeRangePicker)
    }

    // 展示多元素选择弹窗
    fun showChipDialog(
        title: String,
        oldValue: Collection<String>?,
        b_: ((Set<String>) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        // Because the chip view is reused, the title, selection and both listeners are set again
        // on every call. This overwrites the previous caller's state and callback.
        if (mLayoutDialogChip == null) {
            mLayoutDialogChip = ChipSelectorView(this)
        }

        // 添加内容
        mLayoutDialogChip?.run {
            setTitle(title)
            setSelectedData(oldValue)
            setLeftListener { cancelDialog() }
            // selectedTags is read when the button is tapped, so the callback gets the chips
            // chosen in the dialog rather than oldValue.
            setRightListener { ChipDialogDoneListener(b_, this@BaseActivity)(selectedTags) }
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogChip!!)
    }

    // 两个功能键的通用弹窗
    fun showConfirmDialog(
        title: String,
        message: String,
        leftClickListener: () -> Unit,
        rightClickListener: () -> Unit
    ): ConfirmDialog {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            // 300 dp converted to pixels for this screen's density and truncated to Int.
            attributes.width = ViewUtils.dpToPx(this@BaseActivity, 300f).toInt() // 设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            setGravity(Gravity.CENTER) // 居中
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogConfirm == null) {
            mLayoutDialogConfirm = ConfirmDialog(this)
        }

        mLayoutDialogConfirm?.run {
            setTitle(title)
            setMessage(message)
            setLeftClickListener(leftClickListener)
            setRightClickListener(rightClickListener)
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogConfirm!!)

        // Returns the cached view, which is the same instance on every call, so callers can adjust
        // it further.
        return mLayoutDialogConfirm!!
    }

    // 弹出选择照片对话框
    fun showGetPhotoDialog(
        takePhotoCallback: (() -> Unit)? = null,
        libraryCallback: (() -> Unit)? = null
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogGetPhoto == null) {
            mLayoutDialogGetPhoto = GetPhotoDialog(this)
        }

        mLayoutDialogGetPhoto?.run {
            // Both callbacks are overwritten on every call, so passing null clears a callback left
            // by an earlier caller.
            this.takePhotoCallback = takePhotoCallback
            this.libraryCallback = libraryCallback
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogGetPhoto!!)
    }

    // 输入框弹窗
    fun showInputDialog(
        c_: ((AppCompatEditText, String) -> Unit)? = null
    ): InputDialog {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogInput == null) {
            mLayoutDialogInput = InputDialog(this)
        }

        mLayoutDialogInput?.run {
            setSendClick(c_)
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogInput!!)

        // Returns the cached InputDialog, which is the same object on every call.
        return mLayoutDialogInput!!
    }

    fun showKeyboard(focusView: View?) {
        try {
            if (focusView != null) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputMethodManager.showSoftInput(focusView, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 国家，省，城市位置选择器
    fun showLocationDialog(
        title: String,
        country: String? = null,
        state: String? = null,
        city: String? = null,
        lifecycleScope: LifecycleCoroutineScope?,
        d_: ((String?, String?, String?) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        val layoutDialogLocation = LocationDialog(this)
        mLayoutDialogLocation = layoutDialogLocation

        layoutDialogLocation.run {
            // The lifecycleScope argument shadows the activity's own, and the loaders below launch
            // only in it. Passing null leaves the country list and city visibility unloaded.
            this.lifecycleScope = lifecycleScope
            
            // 添加内容
            setTitle(title)
            setLeftListener { cancelDialog() }
            setRightListener(LocationDialogDoneListener(d_, this@BaseActivity))

            selectedCountry = country
            selectedState = state
            selectedCity = city

            val countryLayout = countryMenu

            // With no city but a state, the code sets the country and updates city visibility.
            // With neither city nor state, it loads the country list when no country is set;
            // otherwise it preselects allStatesText and loads that country's states. With a city,
            // the code shows the country and state and loads cities.
            if (city.isNullOrEmpty()) {
                if (!state.isNullOrEmpty()) {
                    selectedCountry?.let {
                        countryLayout.setValue(it)
                    }

                    this.lifecycleScope?.launch(Dispatchers.Main) {
                        CityVisibilityUpdater(this@run).update()
                    }
                } else {
                    if (selectedCountry.isNullOrEmpty()) {
                        listTitle.text = "Country"

                        this.lifecycleScope?.launch(Dispatchers.Main) {
                            CountryMenuLoader(this@run).load()
                        }
                    } else {
                        if (selectedState.isNullOrEmpty()) {
                            selectedState = allStatesText
                        }

                        loadStates()
                    }

                    // The country menu falls back to allCountriesText when no country was given.
                    countryLayout.setValue(selectedCountry ?: allCountriesText)
                }

                // Exits only the run block, so setContentView below still runs on every branch.
                return@run
            }

            val stateLayout = stateMenu

            // 如果有预设值
            selectedCountry?.let {
                countryLayout.setValue(it)
            }

            selectedState?.let {
                // The state menu is made visible only when a state was given.
                stateLayout.visibility = View.VISIBLE

                stateLayout.setValue(it)
            }

            loadCities()
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(layoutDialogLocation)
    }

    // 匹配成功弹窗，去聊天或稍后
    fun showMatchDialog(
        friend: User,
        a_: (() -> Unit)?
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewUtils.dpToPx(this@BaseActivity, 300f).toInt() // 设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            setGravity(Gravity.CENTER) // 居中
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogMatch == null) {
            mLayoutDialogMatch = MatchDialogView(this)
        }

        mLayoutDialogMatch?.run {
            // The loader is cast to a suspend block and launched in the activity's lifecycleScope
            // on the main thread, so it stops with the lifecycle. It receives friend and null.
            lifecycleScope.launch(Dispatchers.Main, block = AvatarLoader(this@run, friend, null) as suspend CoroutineScope.() -> Unit)

            setChatClickListener(a_)
            // Later only closes the shared dialog, while the chat button is handed a_ unchanged.
            setLaterClickListener {
                cancelDialog()
            }
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogMatch!!)
    }

    fun showMenuDialog(
        menuList: List<String>,
        b_: ((Int) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewUtils.dpToPx(this@BaseActivity, 254f).toInt() // 设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            setGravity(Gravity.CENTER) // 居中
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        // Unlike most views here, the menu view is neither cached nor stored, so every call builds
        // a fresh list. b_ receives an Int from the view.
        val layoutDialogMenu = MenuDialogView(this)

        // 添加内容
        layoutDialogMenu.run {
            setMenuList(menuList)
            setOnMenuClickListener(b_)
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(layoutDialogMenu)
    }

    fun showMessageDialog(
        context: Context,
        title: String,
        messageContent: String,
        btnText: String,
        a_: (() -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        // The context argument is used only when the shared dialog does not exist yet. The message
        // view itself is always built with this activity.
        if (mDialog == null) {
            mDialog = Dialog(context, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewUtils.dpToPx(this@BaseActivity, 320f).toInt() // 设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            setGravity(Gravity.CENTER) // 居中
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogMsg == null) {
            mLayoutDialogMsg = MessageDialogView(this)
        }

        // 添加内容
        mLayoutDialogMsg?.run {
            setTitle(title)
            setContent(messageContent)

            okButton.text = btnText
            // clickListener is replaced on every call, so a null a_ removes the previous callback.
            clickListener = a_
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogMsg!!)
    }

    fun showProgressCircle(
        cancelable: Boolean = true,     // 默认可取消
        canceledOnTouchOutside: Boolean = true, // 默认可点击外部
        timeout: Long = 60_000,          // 默认超时 60 秒
        activeJob: Job? = null,         // 活动的任务
        onDismiss: (() -> Unit)? = null // 对话框关闭回调
    ) {
        // The spinner uses a Dialog separate from mDialog, so it can appear while another pop-up
        // is open.
        if (mProgressCircleDialog == null) {
            mProgressCircleDialog = Dialog(this, Styles.DialogStyle)
        }

        mProgressCircleDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            // The listener is replaced on every call, so only the latest activeJob and onDismiss
            // are tracked. Any dismissal cancels that job if it is still active, stops the timer
            // and then runs onDismiss.
            setOnDismissListener {
                mLog.debug("The progress dialog has been dismissed")

                if (activeJob != null && activeJob.isActive) {
                    mLog.error("Cancel the active job $activeJob when progress dialog has been dismissed", true)

                    activeJob.cancel()
                }

                mTimeoutTimer?.run {
                    cancel()
                }

                onDismiss?.invoke()
            }

            // 显示对话框
            if (!isShowing) {
                show()
            }
        }

        // 启动超时计时器
        mTimeoutTimer?.run {
            cancel()
        }

        // java.util.Timer runs the task on its own background thread after timeout milliseconds;
        // the default of 60 000 is one minute. The task is given the job, the timeout and this
        // activity.
        mTimeoutTimer = Timer().apply {
            val timerTask: TimerTask = ProgressCircleTimeoutTask(
                activeJob,
                timeout,
                this@BaseActivity
            )

            schedule(timerTask, timeout)
        }

        // 设置对话框窗口的布局参数居中
        mProgressCircleDialog?.window?.run {
            // The spinner window is wrap-content and centred through attributes.gravity, with no
            // window animation, unlike the shared dialog's windows.
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明
        }

        if (mLayoutProgressCircle == null) {
            mLayoutProgressCircle = ProgressCircleLayout(this)
        }

        // 将布局容器添加到对话框中
        mProgressCircleDialog?.setContentView(mLayoutProgressCircle!!)
    }

    // 展示单选择弹窗
    fun showSingleOptionDialog(
        title: String,
        oldValue: String? = null,
        oldValueArray: Array<String>? = null,
        startOldValue: Int? = null,
        endOldValue: Int? = null,
        onDoneListener: ((String) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        val layoutSinglePicker = SinglePickerView(this)
        mLayoutDialogSinglePicker = layoutSinglePicker

        // 添加内容
        layoutSinglePicker.run {
            setTitle(title)
            setLeftListener { cancelDialog() }
            setRightListener(SingleOptionDoneListener(onDoneListener, this@BaseActivity))

            numberPicker.run {
                val valueList = oldValueArray

                // 没有选项数组时按数字范围选择
                if (valueList.isNullOrEmpty()) {
                    val startValue = startOldValue ?: 0

                    var selectedValue = startValue

                    val endValue = endOldValue ?: 0

                    wrapSelectorWheel = false
                    // Labels are cleared before the range is set, because NumberPicker requires
                    // any displayedValues array to cover the whole range.
                    displayedValues = null
                    minValue = startValue
                    maxValue = endValue

                    if (!oldValue.isNullOrEmpty()) {
                        try {
                            val selectedInt = oldValue.toInt()

                            selectedValue = selectedInt
                        } catch (_: Exception) {
                        }
                    }

                    value = selectedValue

                    // selectedValue is seeded as text so the done listener has a value even if the
                    // wheel never moves. value is read back here because NumberPicker clamps it
                    // into the min–max range.
                    layoutSinglePicker.selectedValue = value.toString()

                    setOnValueChangedListener(PickerValueListener(layoutSinglePicker, 2))
                } else {
                    val newValueList = oldValueArray!!
                    var index = 0

                    wrapSelectorWheel = false
                    displayedValues = newValueList
                    minValue = 0
                    // An array of n labels maps to wheel indices 0 to n-1.
                    maxValue = newValueList.size - 1

                    // The loop has no break, so the last matching item wins. In ["A","B","A"] with
                    // oldValue "A" the index is 2, and with no match it stays 0.
                    if (oldValue != null) {
                        for ((i, item) in newValueList.withIndex()) {
                            if (item == oldValue) {
                                index = i
                            }
                        }
                    }

                    value = index

                    layoutSinglePicker.selectedValue = newValueList[index]

                    setOnValueChangedListener(PickerValueListener2(layoutSinglePicker, newValueList))
                }
            }
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(layoutSinglePicker)
    }

    fun showValuationDialog() {
        if (mDialog == null) {
            mDialog = Dialog(this, Styles.DialogStyle)
        }

        mDialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            if (!isShowing) {
                show()
            }
        }

        mDialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT // 设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
            setGravity(Gravity.CENTER) // 居中
            setWindowAnimations(Styles.DialogAnimationMB) // 添加动画
        }

        if (mLayoutDialogValuation == null) {
            mLayoutDialogValuation = ValuationDialogView(this)
        }

        // 添加内容
        mLayoutDialogValuation?.run {
            // Five-star goes through commentClick, while HATE and LATER go through rejectClick;
            // each first closes the shared dialog.
            setGive5ClickListener {
                commentClick()
            }
            setHateClickListener {
                rejectClick("HATE")
            }
            setLaterClickListener {
                rejectClick("LATER")
            }
        }

        // 设置选择器容器的布局到对话框
        mDialog?.setContentView(mLayoutDialogValuation!!)
    }

    /**
     * JvmName keeps this extension, which compiles to toast(String), from clashing on the JVM with
     * the member toast(message: String) below.
     */
    @JvmName("toastText")
    fun String.toast() {
        Toast.makeText(this@BaseActivity, this, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the same long toast as the extension, without needing a String receiver.
     */
    fun toast(message: String) = message.toast()

    /**
     * Works like blockUser: the block call runs on Dispatchers.IO with that scope passed in, and
     * the result comes back as Any?.
     */
    suspend fun unBlockUser(user: User?): Any? {
        return withContext(Dispatchers.IO) {
            UnblockUserCoroutine(user, this@BaseActivity)(this)
        }
    }

    /**
     * The receiver is inner so it can reach this activity's logoutMsgProcess. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    inner class BaseBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent?
        ) {
            mLog.debug("action = ${intent?.action}")

            if (intent != null) {
                when (intent.action) {
                    "com.td.transdr.LOGIN_ERROR" -> {
                        abortBroadcast()

                        // The handling is launched on lifecycleScope, so onReceive returns at
                        // once.
                        logoutMsgProcess(intent)
                    }
                }
            }
        }
    }
}
