/*
 * Shows a swipeable page of photos passed as the "mPhotoList" extra, opening at the photo given as
 * "mCurPhoto", with one dot indicator per photo. The owner comes from "mUser" or "mLifestyle".
 * When that owner is not the signed-in user, the title bar gets a block-menu icon and action.
 * loadFromIntent reads all extras, opens the per-user database, and closes the screen when the
 * intent is null or the list empty. It finds the starting index by url or path, builds the dots
 * and PhotoViewerAdapter, and jumps to the start page without animation. PhotoEntity is the
 * parcelable item type for the list.
 */
package com.td.transdr.ui.friend

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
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
import androidx.core.content.ContextCompat
import binding.PhotoViewerBinding
import kotlinx.parcelize.Parcelize
import util.ViewUtils

class PhotoViewerActivity : BaseActivity() {

    private val binding by lazy { PhotoViewerBinding.inflate(this) }
    private var photoList: ArrayList<PhotoEntity>? = null
    private var currentPhoto: PhotoEntity? = null
    /**
     * Starting page. It is set only when a match is found, otherwise it keeps its last value,
     * which is 0 on first use.
     */
    private var currentIndex = 0
    @JvmField
    var user: User? = null
    @JvmField
    var lifeStyle: LifeStyle? = null
    private var photoMargin = 8

    /**
     * Placeholder pixel sizes; onCreate replaces both with dp conversions before loadFromIntent
     * uses them.
     */
    private var photoSize = 10

    @JvmField
    var database: AppDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val smallImageSize = ViewUtils.dpToPx(this, 10.0f)
        this.photoSize = smallImageSize.toInt()

        val margin = ViewUtils.dpToPx(this, 8.0f)
        this.photoMargin = margin.toInt()

        binding.apply {
            (laiTitle.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                topMargin = DisplayUtils.statusBarHeight
            }.also {
                laiTitle.layoutParams = it
            }
            laiTitle.setLeftClick {
                PhotoViewerActions(this@PhotoViewerActivity, 0).invoke()
            }
            (rlContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                // Uses the screen width as the container height, making the photo area square in
                // portrait.
                height = DisplayUtils.screenWidth
            }.also {
                rlContainer.layoutParams = it
            }
        }

        loadFromIntent(intent)
    }

    private fun loadFromIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
            return
        }
        currentPhoto = intent.getParcelableExtra("mCurPhoto")
        photoList = intent.getParcelableArrayListExtra("mPhotoList")
        user = intent.getParcelableExtra("mUser")
        lifeStyle = intent.getParcelableExtra("mLifestyle")
        val id = DisplayUtils.currentUser?.id
        if (id != null) {
            database = AppDatabase.getDatabase(this@PhotoViewerActivity, id)
        }
        // Closes the screen before any view is set up, so the pager is only built for a non-empty
        // list.
        if (photoList.isNullOrEmpty()) {
            onBackClick()
            return
        }

        this.binding.apply {
            // The block menu is only offered for photos of other users.
            if ((user != null && user?.id != DisplayUtils.currentUser?.id)
                || (lifeStyle != null && lifeStyle?.userId != DisplayUtils.currentUser?.id)) {
                laiTitle.setRightIcon(
                    ContextCompat.getDrawable(
                        this@PhotoViewerActivity,
                        R.drawable.selector_block_menu_btn
                    )
                )
                // Report / block / unblock of the photos' owner (PhotoViewerActions).
                laiTitle.setRightClick {
                    PhotoViewerActions(this@PhotoViewerActivity, 2).invoke()
                }
            }
            if (photoList.isNullOrEmpty()) {
                rgIndex.visibility = View.GONE
                vpPhoto.visibility = View.GONE
                return@apply
            }

            if (photoList.isNullOrEmpty().not()) {
                vpPhoto.visibility = View.VISIBLE
                val count = photoList?.size ?: 0
                rgIndex.visibility = if (count > 1) View.VISIBLE else View.GONE
                // Remote photos match by url and local ones by path, and the first match wins. For
                // urls [a, b, c] with current b, currentIndex becomes 1. A null currentPhoto
                // compares a null path and matches the first item without a path.
                for (i in 0 until count) {
                    if (currentPhoto?.url.isNullOrEmpty().not()) {
                        if (currentPhoto?.url == photoList?.get(i)?.url) {
                            currentIndex = i
                            break
                        }
                    } else if (currentPhoto?.path == photoList?.get(i)?.path) {
                        currentIndex = i
                        break
                    }
                }
                // Cleared so a new intent does not append a second set of dots.
                rgIndex.removeAllViews()
                photoList?.forEach {
                    val inflate = LayoutInflater.from(this@PhotoViewerActivity)
                        .inflate(R.layout.layout_viewpager_index, null)
                    val indexLayoutParam =
                        LinearLayout.LayoutParams(photoSize, photoSize)
                    indexLayoutParam.marginStart = photoMargin
                    // Dots are added in list order, so a dot's index equals its page index, which
                    // onPageSelected uses.
                    rgIndex.addView(inflate, indexLayoutParam)
                }
                val photoPagerAdapter = PhotoViewerAdapter(
                    this@PhotoViewerActivity, photoList!!
                )
                vpPhoto.adapter = photoPagerAdapter
                vpPhoto.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Checks the dot at the selected index; a null child or a non-RadioButton
                        // child is skipped by the safe cast.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            (rgIndex.getChildAt(position) as? RadioButton)?.isChecked = true
                        }
                    }
                )
                // Registered before this jump, so the callback can mark the starting dot; false
                // skips the scroll animation.
                vpPhoto.setCurrentItem(currentIndex, false)
            }
        }
    }

    @Parcelize
    class PhotoEntity(val url: String?, val path: String?, val selected: Boolean?) : Parcelable {

        /**
         * A remote photo: no local path, not selected.
         */
        constructor(url: String?) : this(url, null, false)
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadFromIntent(intent)
    }

}
