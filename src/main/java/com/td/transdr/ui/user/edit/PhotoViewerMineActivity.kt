package com.td.transdr.ui.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.ui.friend.FriendMultiAdapter
import app.common.DaoRunner
import app.ui.binding.PhotoViewerBinding
import app.profile.edit.PhotoViewerPageListener
import android.util.TypedValue
import androidx.lifecycle.viewModelScope
import app.dispatch.SwitchedCallback
import com.td.transdr.viewmodel.photoStatusCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// used to view the photos of the current user full screen
class PhotoViewerMineActivity : BaseActivity() {
    val binding: PhotoViewerBinding by lazy { PhotoViewerBinding.inflate(layoutInflater) }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var photoList: MutableList<Attachment>? = null

    private var curAttachment: Attachment? = null
    @JvmField var curIndex = 0
    @JvmField var avatarPath: String? = null
    /**
     * These pixel values are placeholders. onCreate replaces them with 10dp and 8dp conversions
     * before handleIntent first runs.
     */
    private var thumbnailSizePx = 10
    private var pageListener: PhotoViewerPageListener? = null
    private var thumbnailMarginPx = 8

    /**
     * Closes the screen when the intent is null or the current user has no photos. It can run
     * again on user changes and new intents.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            onBackClick()
            return
        }
        // attachment that used to indicate show which one
        curAttachment =
            DaoRunner.getExtra(intent, "mCurAttachment", Attachment::class.java)
        // avatar path, use modify path firstly
        avatarPath =
            if (DisplayUtils.currentUser?.modifyHeadPhotoPath.isNullOrEmpty()) {
                DisplayUtils.currentUser?.avatarPath
            } else {
                DisplayUtils.currentUser?.modifyHeadPhotoPath
            }
        // With no photos there is nothing to page through, so the screen closes.
        if (DisplayUtils.currentUser?.photoList.isNullOrEmpty()) {
            onBackClick()
            return
        }
        val user = DisplayUtils.currentUser ?: return
        // Sort photo list
        photoList = user.photoList?.toMutableList()
        if (!photoList.isNullOrEmpty()) {
            val headPhotoPath =
                if (user.modifyHeadPhotoPath.isNullOrEmpty()) user.headPhotoPath else user.modifyHeadPhotoPath
            // photoList is a copy of the user's list (User.photoList is read-only), sorted in
            // place. Descending on a Boolean puts true first, and the sort is stable. For
            // example, [a, b, head, c] becomes [head, a, b, c].
            photoList?.sortWith(compareByDescending<Attachment> { it.filePath == headPhotoPath })
        }
        // Create an adapter and attach it to the ViewPager2
        binding.run {
            val privatePhotoList = photoList
            if (privatePhotoList.isNullOrEmpty()) {
                photoPager.visibility = View.GONE
                indicatorGroup.visibility = View.GONE
            } else {
                photoPager.visibility = View.VISIBLE
                indicatorGroup.visibility =
                    if (privatePhotoList.size > 1) View.VISIBLE else View.GONE
                // If no id matches (for example, curAttachment is null), curIndex keeps its
                // earlier value, which is 0 on the first call.
                for (index in privatePhotoList.indices) {
                    if (curAttachment?.id == privatePhotoList[index].id) {
                        curIndex = index
                        break
                    }
                }
                // Clearing first keeps repeat calls from stacking extra indicators.
                indicatorGroup.removeAllViews()
                repeat(privatePhotoList.size) {
                    val indicatorView = LayoutInflater.from(this@PhotoViewerMineActivity)
                        .inflate(R.layout.layout_viewpager_index, null)
                    val layoutParams = LinearLayout.LayoutParams(
                        thumbnailSizePx,
                        thumbnailSizePx
                    )
                    layoutParams.marginStart = thumbnailMarginPx
                    indicatorGroup.addView(indicatorView, layoutParams)
                }
                photoPager.run {
                    adapter = FriendMultiAdapter(
                        this@PhotoViewerMineActivity,
                        privatePhotoList
                    )
                    // registers a callback to be invoked when a page is changed: it checks the page's
                    // indicator and hides "set as main" on the avatar's page. The one for the
                    // previous list is removed first.
                    pageListener?.let { unregisterOnPageChangeCallback(it) }
                    pageListener = PhotoViewerPageListener(this@PhotoViewerMineActivity, binding, privatePhotoList)
                    registerOnPageChangeCallback(pageListener!!)
                    // false jumps straight to the page without a scroll animation.
                    setCurrentItem(curIndex, false)
                }
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Done before handleIntent so the indicators get dp-based sizes.
        thumbnailSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        thumbnailMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        with(binding) {
            val params = titleLayout.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            titleLayout.layoutParams = params
            titleLayout.setLeftClick { onBackClick() }
            // Makes the shown photo the head photo; the result closes the screen or is shown.
            actionButton.setOnClickListener {
                photoList?.getOrNull(curIndex)?.let { photo ->
                    val vm = mUserViewModel
                    showProgressCircle(false, false, 60_000, vm.viewModelScope.launch(Dispatchers.Main) { vm.photoStatusCheck(photo) })
                }
            }
            mUserViewModel.updateResult.observe(this@PhotoViewerMineActivity) { SwitchedCallback(this@PhotoViewerMineActivity, 15).invoke(it) }
            divider.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                height = DisplayUtils.screenWidth
            }
            mUserViewModel.user.observe(this@PhotoViewerMineActivity) {
                handleIntent(intent)
            }
            handleIntent(intent)
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
