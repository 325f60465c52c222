package com.td.transdr.ui.friend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.FriendProfileBinding
import app.common.DaoRunner
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ViewUtils
import watcher.ActivityWatcher

/**
 * Profile of the user passed as "mUser". It is shown from the intent at once, then refreshed from
 * the server.
 */
class FriendProfileActivity : BaseActivity() {

    private val binding: FriendProfileBinding by lazy { FriendProfileBinding.inflate(layoutInflater) }

    var photoDimensions: String? = null
    private var database: AppDatabase? = null
    private var user: User? = null
    private var imageSize = 10
    private var photoMargin = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val vipPhotoSize = ViewUtils.dpToPx(this, 360f)
        // Square size in pixels as "WxH". For example, 360dp at density 3 gives "1080x1080".
        photoDimensions = vipPhotoSize.toInt().toString() + "x" + vipPhotoSize.toInt().toString()

        val smallImageSize = ViewUtils.dpToPx(this, 10.0f)
        // Size in pixels of each page indicator dot.
        imageSize = smallImageSize.toInt()

        val margin = ViewUtils.dpToPx(this, 8.0f)
        photoMargin = margin.toInt()

        (binding.toolBar.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = DisplayUtils.statusBarHeight
        }.also {
            binding.toolBar.layoutParams = it
        }
        binding.toolBar.apply {
            setLeftClick {
                finish()
            }
            setRightClick {
                // The menu does nothing until a user is loaded.
                if (user == null) {
                    return@setRightClick
                }
                val popupMenu = LifeStyle.createPopupMenu(
                    this@FriendProfileActivity,
                    user?.id,
                    user?.userName,
                    needHowMeet = false,
                    needReportBlock = true,
                    needReport = true,
                    needBlock = true,
                    needUnfriend = false,
                    totalBalance = DisplayUtils.getCurrentUser()?.tonGemsBalance?.toFloat()
                ) {
                    // Block action: stores a filter row locally, returns result 1 with the user
                    // id, and closes.
                    lifecycleScope.launch {
                        if (user == null) {
                            return@launch
                        }
                        val filterData = Filter(
                            LocalDateTime.now().format(fmtYMDHMS),
                            user?.userName,
                            null,
                            null,
                            match = 0,
                            user?.id,
                            user?.userName,
                            1
                        )
                        // The database is null when there is no current user. Nothing is stored
                        // then, but the result is still set.
                        database?.getFilterDao()?.insertFilter(filterData)
                        val blockIntent = Intent()
                        blockIntent.putExtra("userId", user?.id)
                        setResult(1, blockIntent)
                        finish()
                    }
                }
                popupMenu.show(it)
            }
        }
        binding.ivChatMe.setOnClickListener {
            // Chat opens only while the socket reports connected.
            if (GlobalObject.socketConnectState.value != true) {
                return@setOnClickListener
            }
            if (user == null) {
                return@setOnClickListener
            }
            val intent = Intent(this, ProfileMessageActivity::class.java)
            intent.putExtra("mUser", user)
            startActivity(intent)
        }
        binding.ivFriendMe.setOnClickListener {
            if (user == null) {
                return@setOnClickListener
            }
            doUserFriend(user, this) {
                // A true result marks both whetherFriend and friendRequestFlag; anything else
                // clears both.
                user?.whetherFriend = it == true
                user?.friendRequestFlag = it == true
                bindUser(user)
            }
        }
        binding.viewMyFriends.setOnClickListener {
            // This local shadows the field. It only checks that someone is logged in before
            // opening their own friends list.
            val user = DisplayUtils.getCurrentUser()
            if (user == null) {
                return@setOnClickListener
            }
            val intent = Intent(this@FriendProfileActivity, FriendListActivity::class.java)
            intent.putExtra("mType", 3)
            startActivity(intent)
        }
        // The listener removes itself once the root view has been measured.
        var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                with(binding.root.rootView) {
                    // Height is 0 before the first layout; the listener keeps waiting until then.
                    if (height > 0) {
                        // In portrait the photo viewer is made square, using the width as its
                        // height.
                        if (height > width) {
                            (binding.photoViewer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                                height = width
                            }.also { binding.photoViewer.layoutParams = it }
                        }
                        binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
                    }
                }
            }
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        ActivityWatcher(this) { viewName, view ->
            if (viewName == "iv_friend_me") {
                // The tip text depends on connectYou; other states show no tip.
                val content = when(user?.connectYou) {
                    UserFriendState.DATING -> {
                        "You can match each other"
                    }
                    UserFriendState.FRIEND-> {
                        "You can friended each other"
                    }
                    else -> ""
                }
                if (content.isNotEmpty()) {
                    showTip(this, view, content)
                }
            } else if (viewName == "iv_chat_me") {
                showTip(this, view, "You can friended each other")
            }
        }

        loadUserFromIntent(intent)
    }

    private fun loadUserFromIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
            return
        }
        // The user from the intent is bound right away so the screen is not blank while the server
        // call runs.
        user = DaoRunner.getParcelableExtra(intent, "mUser", User::class.java)
        val id = DisplayUtils.getCurrentUser()?.id
        if (id != null) {
            // The database is opened per current user id.
            database = AppDatabase.getDatabase(this@FriendProfileActivity, id)
        }
        bindUser(user)

        user?.id?.let { id ->
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val userData = HttpUtils.getApi().userFriendBrowse(id).awaitWithoutErrorHandler()
                    if (userData.isSuccess()) {
                        // On success the user is replaced, possibly with null. bindUser then
                        // ignores it, leaving the earlier binding.
                        user = userData.data
                    } else {
                        throw ResponseThrowable(
                            code = userData.code,
                            context = this@FriendProfileActivity,
                            msg = userData.msg ?: "",
                            obj = userData.data
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ThrowableHandler(this@FriendProfileActivity).handleThrowable(e)
                } finally {
                    // Rebinds with the fresh user, or with the intent user after a failure.
                    bindUser(user)
                }
            }
        }
    }

    private fun bindUser(user: User?) {
        if (user == null) {
            return
        }
        binding.tvUserName.text = user.userName ?: ""
        binding.tvVip.visibility = if (user.vipFlag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivVerify.visibility = if (user.verifiedStatus == "verified") {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvUserAge.text = "${user.age}, ${user.transSex ?: ""}"
        val stringBuilder = StringBuilder()
        // Parts are joined with ", ". For example, city "A", no state and country "C" gives "A,
        // C".
        if (user.city.isNullOrEmpty().not()) {
            stringBuilder.append(user.city).append(", ")
        }
        if (user.state.isNullOrEmpty().not()) {
            stringBuilder.append(user.state).append(", ")
        }
        if (user.country.isNullOrEmpty().not()) {
            stringBuilder.append(user.country)
        }
        binding.tvUserLocation.text = stringBuilder.toString()
        binding.tvAboutMe.text = user.aboutMe
        binding.tvMyStory.text = user.myStory
        if (user.whetherFriend) {
            binding.friendBtn.setBackgroundResource(R.drawable.ic_star_on)
        } else {
            binding.friendBtn.setBackgroundResource(R.drawable.ic_star_off)
        }
        val photos = user.photoList
        if (photos.isNullOrEmpty().not()) {
            binding.layoutNoPhoto.visibility = View.GONE
            // The indicator row is shown only for more than one photo.
            binding.layoutPhoto.visibility = if (photos?.size ?: 0 > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Cleared first so rebinding adds exactly one dot per photo.
            binding.layoutPhoto.removeAllViews()
            photos?.forEach { photo ->
                val inflate = LayoutInflater.from(this@FriendProfileActivity)
                    .inflate(R.layout.layout_viewpager_index, null)
                val indexLayoutParam = LinearLayout.LayoutParams(imageSize, imageSize)
                indexLayoutParam.marginStart = photoMargin
                binding.layoutPhoto.addView(inflate, indexLayoutParam)
            }
            binding.photoViewer.apply {
                adapter = LayoutListenerHolderAdapter(
                    this@FriendProfileActivity, photos)
            }
            // The dot at the same index as the page is checked; a child that is not a RadioButton
            // is skipped.
            binding.photoViewer.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        (binding.layoutPhoto.getChildAt(position) as? RadioButton)?.isChecked = true
                    }
                }
            )
        } else {
            binding.layoutNoPhoto.visibility = View.VISIBLE
            binding.layoutPhoto.visibility = View.GONE
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reloads the user and refetches it.
        loadUserFromIntent(intent)
    }

}
