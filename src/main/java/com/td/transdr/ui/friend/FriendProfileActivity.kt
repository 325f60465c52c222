/*
 * Shows one user's profile passed as the "mUser" extra: name, VIP and verified badges, age and
 * gender, location, about text, story, friend star and a square photo pager with dot indicators.
 * onCreate converts the indicator, margin and thumbnail sizes to pixels and wires the title bar
 * and three click rows. It then calls loadUserFromIntent, which binds the passed user at once and
 * starts LoadFriendProfileCoroutine for that id. bindUser can run repeatedly: it rebuilds the dots
 * and pager adapter and swaps the page callback so only one is registered. database is opened for
 * the signed-in user's id and stays null when nobody is signed in.
 */
package com.td.transdr.ui.friend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.FriendProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ViewUtils

class FriendProfileActivity : BaseActivity() {

    companion object {
        /** Marker read by the screen's pieces before they act on it; it carries no state. */
        const val UNSET = 0
    }

    /**
     * Lazy, so setContentView and every later access share the instance inflated on first use.
     */
    val binding: FriendProfileBinding by lazy { FriendProfileBinding.inflate(this) }

    /** Square "WxH" size in pixels for the "!t<size>.<ext>" photo URLs (FriendPhotoAdapter). */
    var thumbnailSize: String? = null
    @JvmField
    var database: AppDatabase? = null
    @JvmField
    var user: User? = null
    /**
     * Placeholder pixel values; onCreate replaces both with dp conversions before bindUser first
     * runs.
     */
    private var imageSize = 10
    private var photoMargin = 8
    /**
     * The last registered page callback, held so bindUser can unregister it before adding a new
     * one; otherwise each rebind would stack another callback.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val vipPhotoSize = ViewUtils.dpToPx(this, 360f)
        // If dpToPx returns 1080.0, toInt gives 1080 and the string is "1080x1080"; any fraction
        // is truncated.
        thumbnailSize = vipPhotoSize.toInt().toString() + "x" + vipPhotoSize.toInt().toString()

        val smallImageSize = ViewUtils.dpToPx(this, 10.0f)
        imageSize = smallImageSize.toInt()

        val margin = ViewUtils.dpToPx(this, 8.0f)
        photoMargin = margin.toInt()

        (binding.laiTitle.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = DisplayUtils.statusBarHeight
        }.also {
            binding.laiTitle.layoutParams = it
        }
        binding.laiTitle.apply {
            setLeftClick {
                FriendProfileFunction(this@FriendProfileActivity, 0).invoke()
            }
            // Report / block / unblock menu (ShowFriendMenuCoroutine).
            setRightClick {
                FriendProfileFunction(this@FriendProfileActivity, 1).invoke()
            }
        }
        // Lifestyle list, chat, and the friend star (add or remove).
        binding.llcLifestyle.setOnClickListener(FriendProfileClickListener(this, 0))
        binding.llcChat.setOnClickListener(FriendProfileClickListener(this, 1))
        binding.llcStar.setOnClickListener(FriendProfileClickListener(this, 2))
        (binding.vpPhoto.parent as View).apply {
            // In portrait the photo area is made square, using the screen width as its height.
            layoutParams = layoutParams.also { it.height = DisplayUtils.screenWidth }
        }

        // Runs after the views are configured, so bindUser sees the final dot size and margin.
        loadUserFromIntent(intent)
    }

    private fun loadUserFromIntent(intent: Intent?) {
        // A null intent closes the screen instead of showing an empty profile.
        if (intent == null) {
            onBackClick()
            return
        }
        // A missing extra leaves user null. bindUser then returns at once and no load starts, so
        // the views keep their layout defaults.
        user = intent.getParcelableExtra("mUser")
        val id = DisplayUtils.currentUser?.id
        if (id != null) {
            // The database is per signed-in user. If no id is known, the previous value, if any,
            // is kept.
            database = AppDatabase.getDatabase(this@FriendProfileActivity, id)
        }
        bindUser(user)

        user?.id?.let { id ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Local data first, then the server (LoadFriendProfileCoroutine).
                LoadFriendProfileCoroutine(this@FriendProfileActivity, id).execute()
            }
        }
    }

    fun bindUser(user: User?) {
        if (user == null) {
            return
        }
        // A null name shows as an empty string rather than "null".
        binding.actvUsername.text = user.userName ?: ""
        binding.acivVip.visibility = if (user.vipFlag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only the exact string "verified" shows the badge; any other status, or null, hides it.
        binding.acivVerified.visibility = if (user.verifiedStatus == "verified") {
            View.VISIBLE
        } else {
            View.GONE
        }
        // For example, age 25 with a null transSex gives "25, ".
        binding.actvAgeGender.text = "${user.age}, ${user.transSex ?: ""}"
        // Joins the non-empty parts with ", ". City "Austin", no state and country "US" give
        // "Austin, US". A city alone gives "Austin, " with the separator left on.
        val stringBuilder = StringBuilder()
        if (user.city.isNullOrEmpty().not()) {
            stringBuilder.append(user.city).append(", ")
        }
        if (user.state.isNullOrEmpty().not()) {
            stringBuilder.append(user.state).append(", ")
        }
        if (user.country.isNullOrEmpty().not()) {
            stringBuilder.append(user.country)
        }
        binding.actvLocation.text = stringBuilder.toString()
        // A null aboutMe clears the text; the same holds for myStory below.
        binding.actvAboutMeContent.text = user.aboutMe
        binding.actvactvMyTransStoryContent.text = user.myStory
        if (user.whetherFriend) {
            binding.starButton.setBackgroundResource(R.drawable.ic_star_on)
        } else {
            binding.starButton.setBackgroundResource(R.drawable.ic_star_off)
        }
        val photos = user.photoList
        if (photos.isNullOrEmpty().not()) {
            binding.llUploadPhotos.visibility = View.GONE
            // Parsed as (size ?: 0) > 1, so the dots show only for two or more photos.
            binding.rgIndex.visibility = if (photos?.size ?: 0 > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Cleared first so a second bindUser does not append a second set of dots.
            binding.rgIndex.removeAllViews()
            photos?.forEach { photo ->
                val inflate = LayoutInflater.from(this@FriendProfileActivity)
                    .inflate(R.layout.layout_viewpager_index, null)
                val indexLayoutParam = LinearLayout.LayoutParams(imageSize, imageSize)
                indexLayoutParam.marginStart = photoMargin
                // One dot per photo, added in order, so a child's index equals its page index. The
                // page callback relies on this.
                binding.rgIndex.addView(inflate, indexLayoutParam)
            }
            binding.vpPhoto.apply {
                adapter = FriendPhotoAdapter(
                    this@FriendProfileActivity, photos!!)
            }
            pageChangeCallback?.let { binding.vpPhoto.unregisterOnPageChangeCallback(it) }
            binding.vpPhoto.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // getChildAt returns null for an out-of-range position, and the safe cast
                    // skips non-RadioButton children, so in those cases no dot is checked.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        (binding.rgIndex.getChildAt(position) as? RadioButton)?.isChecked = true
                    }
                }.also { pageChangeCallback = it }
            )
        } else {
            // With no photos the upload prompt is shown and the dots hidden.
            binding.llUploadPhotos.visibility = View.VISIBLE
            binding.rgIndex.visibility = View.GONE
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reruns the whole load: extras, database, binding and the server fetch.
        loadUserFromIntent(intent)
    }

}
