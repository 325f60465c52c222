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
import compat.ParcelListCompat
import databinding.PhotoViewerBinding
import app.common.DaoRunner
import helper.LayoutListenerHolderDrawable
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import util.ViewUtils

/**
 * Full-screen pager over "mPhotoList", starting at "mCurPhoto". It closes when the list is empty.
 */
class PhotoViewerActivity : BaseActivity() {

    private val binding by lazy { PhotoViewerBinding.inflate((layoutInflater)) }
    private var photoList: ArrayList<PhotoEntity>? = null
    private var currentPhoto: PhotoEntity? = null
    private var currentIndex = 0
    private var user: User? = null
    private var lifeStyle: LifeStyle? = null
    private var photoMargin = 8

    private var photoSize = 10

    private var database: AppDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val smallImageSize = ViewUtils.dpToPx(this, 10.0f)
        this.photoSize = smallImageSize.toInt()

        val margin = ViewUtils.dpToPx(this, 8.0f)
        this.photoMargin = margin.toInt()

        binding.apply {
            (toolBar.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                topMargin = DisplayUtils.statusBarHeight
            }.also {
                toolBar.layoutParams = it
            }
            toolBar.setLeftClick {
                finish()
            }
            (photoContainer.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                // The photo area is square: its height equals the screen width.
                height = DisplayUtils.screenWidth
            }.also {
                photoContainer.layoutParams = it
            }
        }

        // Any value emitted by the user live data closes the viewer.
        getMUserViewModel().userLiveData.observe(this) {
            finish()
        }

        loadFromIntent(intent)
    }

    private fun loadFromIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
            return
        }
        currentPhoto =
            DaoRunner.getParcelableExtra(intent, "mCurPhoto", PhotoEntity::class.java)
        photoList =
            if (Build.VERSION.SDK_INT >= 34) {
                ParcelListCompat.getParcelableArrayListExtra(
                    intent,
                    "mPhotoList",
                    PhotoEntity::class.java
                )
            } else {
                intent.getParcelableArrayListExtra("mPhotoList")
            }
        user = DaoRunner.getParcelableExtra(intent, "mUser", User::class.java)
        lifeStyle = DaoRunner.getParcelableExtra(intent, "mLifestyle", LifeStyle::class.java)
        val id = DisplayUtils.getCurrentUser()?.id
        if (id != null) {
            database = AppDatabase.getDatabase(this@PhotoViewerActivity, id)
        }
        // Without photos there is nothing to show, so the viewer closes.
        if (photoList.isNullOrEmpty()) {
            onBackClick()
            return
        }

        this.binding.apply {
            // The block menu is only offered for photos of other users.
            if ((user != null && user?.id != DisplayUtils.getCurrentUser()?.id)
                || (lifeStyle != null && lifeStyle?.userId != DisplayUtils.getCurrentUser()?.id)) {
                toolBar.setRightIcon(
                    LayoutListenerHolderDrawable.getDrawable(
                        this@PhotoViewerActivity,
                        R.drawable.selector_block_menu_btn
                    )
                )
                toolBar.setRightClick {
                    // When opened with only a lifestyle, the icon shows but the menu does nothing.
                    if (user == null) {
                        return@setRightClick
                    }
                    val popupMenu = LifeStyle.createPopupMenu(
                        this@PhotoViewerActivity,
                        user?.id,
                        user?.userName,
                        needHowMeet = false,
                        needReportBlock = true,
                        needReport = true,
                        needBlock = true,
                        needUnfriend = false,
                        totalBalance = DisplayUtils.getCurrentUser()?.tonGemsBalance?.toFloat()) {
                        // Block action: stores a filter row, returns result 1 with the user id,
                        // and closes.
                        lifecycleScope.launch {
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
                            database?.getFilterDao()?.insertFilter(filterData)
                            val intent = Intent().apply { }
                            intent.putExtra("userId", user?.id)
                            setResult(1, intent)
                            finish()
                        }
                    }
                    popupMenu.show(it)
                }
            }
            if (photoList.isNullOrEmpty()) {
                tabLayout.visibility = View.GONE
                photoViewer.visibility = View.GONE
                return@apply
            }

            if (photoList.isNullOrEmpty().not()) {
                photoViewer.visibility = View.VISIBLE
                val count = photoList?.size ?: 0
                tabLayout.visibility = if (count > 1) View.VISIBLE else View.GONE
                // Matches by url when the current photo has one, else by path. With no match,
                // currentIndex keeps its earlier value, which is 0 on the first load.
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
                // Cleared first so a new intent does not leave extra dots.
                tabLayout.removeAllViews()
                photoList?.forEach {
                    val inflate = LayoutInflater.from(this@PhotoViewerActivity)
                        .inflate(R.layout.layout_viewpager_index, null)
                    val indexLayoutParam =
                        LinearLayout.LayoutParams(photoSize, photoSize)
                    indexLayoutParam.marginStart = photoMargin
                    tabLayout.addView(inflate, indexLayoutParam)
                }
                val photoPagerAdapter = PhotoPagerAdapter(
                    this@PhotoViewerActivity, photoList!!
                )
                photoViewer.adapter = photoPagerAdapter
                photoViewer.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            (tabLayout.getChildAt(position) as? RadioButton)?.isChecked = true
                        }
                    }
                )
                // Jumps to the starting photo without a page animation.
                photoViewer.setCurrentItem(currentIndex, false)
            }
        }
    }

    /**
     * A photo is either a remote url or a local path. The one-argument constructor makes an
     * unselected remote photo.
     */
    @Parcelize
    class PhotoEntity(val url: String?, val path: String?, val selected: Boolean?) : Parcelable {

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
