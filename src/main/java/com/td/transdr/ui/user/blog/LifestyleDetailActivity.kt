/*
 * Shows one lifestyle post (avatar, name, age and sex, text, photos, likes and comments) and lets
 * the user like it, reply to it or open it for editing. onCreate registers the edit launcher and
 * wires the title menu, the input, the send button, the avatar and the heart. It also works out
 * the size of the like grid; this has to happen before loadLifeStyle reads the post from the
 * intent, because binding uses photoWidth. loadLifeStyle binds the data the intent carries
 * straight away, then starts three Main-dispatcher coroutines that load the post, its likes and
 * its comments. isDataChanged decides whether onBackClick returns the post to the caller, and the
 * static populateList fills the comment list.
 */
package com.td.transdr.ui.user.blog

import coil.transform.RoundedCornersTransformation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.common.LayoutChangeListener as GlobalLayoutHandler
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.base.BaseBlogActivity
import app.ui.binding.LifestyleDetailBinding
import decoration.GridSpacingDecoration
import androidx.activity.result.contract.ActivityResultContract
import app.cropper.ResultContract
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifestyle.detail.AvatarListAdapter
import app.lifestyle.detail.LifestyleCommentAdapter
import app.lifestyle.detail.LifestyleDetailClickListener
import app.lifestyle.detail.LifestyleLikeAdapter
import app.lifestyle.detail.LoadCommentsAction
import app.lifestyle.detail.LoadCoverImageAction
import app.lifestyle.detail.LoadLikesAction
import app.lifestyle.detail.LikeLifestyleAction
import app.lifestyle.detail.UnlikeLifestyleAction
import com.td.transdr.model.bin.LifeStyleComment
import app.lifestyle.detail.LoadLifestyleAction
import app.lifestyle.detail.LifestyleDetailMenuAction
import app.dispatch.SwitchedCallback
import util.ViewUtils
import util.getFileExtension

class LifestyleDetailActivity : BaseBlogActivity() {
    val binding: LifestyleDetailBinding by lazy { LifestyleDetailBinding.inflate(layoutInflater) }

    /** The same binding under the name the pieces use. */
    val mBinding: LifestyleDetailBinding get() = binding

    /** Set while a like or unlike request runs, so a second tap sends nothing. */
    var isRequestPending = false
    /**
     * The post currently shown. It is replaced when the edit launcher returns one, and it is what
     * onBackClick hands back.
     */
    @JvmField
    var lifeStyle: LifeStyle? = null
    var photoAdapter: AvatarListAdapter? = null;
    var listAdapter: LifestyleCommentAdapter? = null;
    var footerAdapter: LifestyleLikeAdapter? = null;
    /**
     * Cell size in pixels, computed in onCreate. It sizes the avatar square in bindLifeStyle and
     * is passed to the comment adapter.
     */
    var photoWidth: Int = 0
    lateinit var mGridLikeItemDecoration: GridSpacingDecoration
    /**
     * Overwritten in onCreate by the number of 48dp cells that fit across the screen.
     */
    var spanCount: Int = 6
    var rootView: View? = null;
    var selectedId: Int? = null;
    var isKeyboardShown: Boolean = false

    /**
     * When true, onBackClick returns RESULT_OK with the post; otherwise the caller receives no
     * result from this screen.
     */
    @JvmField
    var isDataChanged: Boolean = false;
    lateinit var editLauncher: ActivityResultLauncher<LifeStyle>
    lateinit var mLifeStyleLikeRoundedCornersTransformation: RoundedCornersTransformation

    fun loadLifeStyle(intent: Intent?) {
        // A missing "mLifestyle" extra gives null here.
        lifeStyle = intent?.getParcelableExtra("mLifestyle") as LifeStyle?
        if (lifeStyle == null) {
            // With no post there is nothing to show, so the screen closes through the normal back
            // path. The return stops the loads below.
            onBackClick()
            return
        }
        lifeStyle?.let {
            // The screen is filled from the intent's copy first, so it has content before the
            // network loads come back.
            bindLifeStyle(lifeStyle!!)

            lifeStyle?.let {
                val id = it.id
                // The three loads run in separate coroutines, so the order in which they finish is
                // not fixed.
                lifecycleScope.launch(Dispatchers.Main) {
                    LoadLifestyleAction(this@LifestyleDetailActivity, id)()
                }
            }

            lifeStyle?.let {
                lifecycleScope.launch(Dispatchers.Main) {
                    LoadLikesAction(this@LifestyleDetailActivity, it)()
                }
            }
            lifeStyle?.let {
                lifecycleScope.launch(Dispatchers.Main) {
                    LoadCommentsAction(this@LifestyleDetailActivity, it)()
                }
            }

        }
    }

    fun loadImage(
        imageView: AppCompatImageView,
        headPhotoPath: String
    ) {
        // The view shows the default picture until the load finishes, not whatever it showed
        // before.
        imageView.setImageResource(R.drawable.pic_rect_default)
        // The stored path is added to the media base. When getFileExtension finds an extension, a
        // thumbnail suffix follows it: with listImageSize s and extension jpg, the path a.jpg
        // becomes a.jpg!ts.jpg. With no extension, the plain path is requested.
        val url = StringBuilder("https://media.example/").append(headPhotoPath)
        val thumbSpec = AppHelper.listImageSize
        val extension = getFileExtension(headPhotoPath)
        if (!extension.isNullOrEmpty()) {
            url.append("!t").append(thumbSpec).append(".").append(extension)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            LoadCoverImageAction(url, imageView, this@LifestyleDetailActivity, headPhotoPath)()
        }
    }

    fun bindLifeStyle(lifeStyle: LifeStyle) {
        val binding = binding
        val headPhotoPath = lifeStyle.headPhotoPath

        // 设置宽高
        val params = binding.camera.layoutParams as ConstraintLayout.LayoutParams
        // Makes the avatar a photoWidth square, which is why onCreate computes photoWidth before
        // loadLifeStyle runs.
        params.width = photoWidth
        params.height = photoWidth
        binding.camera.layoutParams = params

        binding.camera.apply {
            // With no avatar path, the default drawable is loaded without rounding. return@apply
            // only leaves this block, so the rest of the binding still runs.
            if (headPhotoPath.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(context)
                val requestBuilder = ImageRequest.Builder(context)
                requestBuilder.data(R.drawable.ic_grid_avatar_default)
                requestBuilder.target(this)
                requestBuilder.placeholder(R.drawable.ic_grid_avatar_default)
                requestBuilder.error(R.drawable.ic_grid_avatar_default)
                requestBuilder.crossfade(true)
                requestBuilder.scale(Scale.FILL)
                imageLoader.enqueue(requestBuilder.build())
                return@apply
            }
            val url = StringBuilder("https://media.example/" + headPhotoPath)
            // The thumbnail suffix is added only when smallImageSize is not null and the path has
            // an extension.
            AppHelper.smallImageSize?.let {
                val extension = getFileExtension(headPhotoPath)
                if (!extension.isNullOrEmpty()) {
                    url.append("!t").append(it).append(".").append(extension)
                }
            }
            val imageLoader = Coil.imageLoader(context)
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(url.toString())
            requestBuilder.target(this)
            requestBuilder.placeholder(R.drawable.ic_grid_avatar_default)
            requestBuilder.error(R.drawable.ic_grid_avatar_default)
            requestBuilder.crossfade(true)
            requestBuilder.transformations(mRoundedCornersTransformation)
            requestBuilder.scale(Scale.FILL)
            imageLoader.enqueue(requestBuilder.build())
        }

        binding.userName.text = lifeStyle.userName
        val age = lifeStyle.age.toString()
        val sex = lifeStyle.transSex
        // For example, age 25 and transSex "F" show as "25, F".
        val subText = "$age, $sex"
        binding.subText.text = subText

        lifeStyle.lifeStyleContent.let {
            // Empty or null text hides the tag view instead of leaving an empty gap.
            if (it.isNullOrEmpty()) {
                binding.tagText.visibility = View.GONE
            } else {
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.text = lifeStyle.lifeStyleContent
            }
        }

        val photoStr = lifeStyle.lifeStylePhotos
        // Splitting on commas decides the layout: "a,b" gives a grid of two, "a" a single image,
        // and "" a one-item list with an empty entry, which hides the block.
        val photoList = photoStr?.split(",")
        photoList?.let {
            if (photoList.size > 1) {
                binding.photoLayout.visibility = View.VISIBLE
                binding.photo.visibility = View.GONE
                binding.rv.visibility = View.VISIBLE
                // The adapter, decoration and layout manager are set up only on the first bind.
                // Later binds after an edit therefore do not stack another decoration.
                if (photoAdapter == null) {
                    photoAdapter = AvatarListAdapter(this, this, mGridItemWH)
                    binding.rv.adapter = photoAdapter
                    binding.rv.addItemDecoration(mGridItemDecoration)
                    binding.rv.layoutManager = GridLayoutManager(this, 3)
                }
                photoAdapter?.let {
                    // The adapter's own list is refilled in place and then fully redrawn.
                    val items = it.items
                    items.clear()
                    items.addAll(photoList)
                    it.notifyDataSetChanged()
                }
            } else if (photoList[0].isNotEmpty()) {
                binding.photoLayout.visibility = View.VISIBLE
                binding.photo.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
                loadImage(binding.photo, photoList[0])
            } else {
                binding.photoLayout.visibility = View.GONE
            }
        } ?: run {
            // A null photo string also hides the whole photo block.
            binding.photoLayout.visibility = View.GONE
        }

        // Set on each bind; the new listener replaces the previous one.
        binding.reply.setOnClickListener(LifestyleDetailClickListener(this, 2))

        updateLikeState(lifeStyle)
    }

    fun updateLikeState(lifeStyle: LifeStyle) {
        // The heart's background follows hasLiked, so calling this again after a like or unlike
        // request updates the icon.
        val resId = if (lifeStyle.hasLiked) {
            R.drawable.ic_like_on
        } else {
            R.drawable.ic_like_off
        }
        binding.like.setBackgroundResource(resId)
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun populateList(
            activity: LifestyleDetailActivity,
            list: RecyclerView,
            photoList: List<LifeStyleComment>
        ) {
            // The adapter and layout manager are created once, on the first call. Later calls only
            // swap the comments and redraw.
            if (activity.listAdapter == null) {
                activity.listAdapter =
                    LifestyleCommentAdapter(activity, activity, activity.photoWidth)
                list.adapter = activity.listAdapter
                list.layoutManager = LinearLayoutManager(activity)
            }

            activity.listAdapter?.let {
                val items = it.comments
                items.clear()
                items.addAll(photoList)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        if (isDataChanged) {
            // 创建一个返回给上一层界面的Intent
            val resultIntent = Intent()
            // The post goes back under "mLifestyle" together with operationType 2, so the caller
            // can apply the change.
            resultIntent.putExtra("operationType", 2)
            resultIntent.putExtra("mLifestyle", lifeStyle)
            setResult(RESULT_OK, resultIntent) // 设置结果码为RESULT_OK
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must be registered during onCreate, before the activity is started.
        // An edited post comes back and is shown again; a cancelled edit changes nothing.
        @Suppress("UNCHECKED_CAST")
        editLauncher = registerForActivityResult(
            ResultContract(this, 3) as ActivityResultContract<LifeStyle, Any?>
        ) { result ->
            (result as LifeStyle?)?.let { lifeStyle = it; bindLifeStyle(it) }
        }

        with(binding) {
            val params = title.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = params
            title.setLeftClick { LifestyleDetailMenuAction(this@LifestyleDetailActivity, 0)() }
            title.setRightClick { LifestyleDetailMenuAction(this@LifestyleDetailActivity, 1)() }
            ViewUtils.observeText(acetInput, SwitchedCallback(this, 14))
            camera.setOnClickListener(LifestyleDetailClickListener(this@LifestyleDetailActivity, 0))
            sendButton.setOnClickListener(LifestyleDetailClickListener(this@LifestyleDetailActivity, 1))
            // The heart likes or unlikes the post; a tap while a request runs sends nothing.
            rlLike.setOnClickListener {
                // The post is captured at tap time, so the request acts on the post that was shown
                // even if lifeStyle is replaced while it runs.
                val shown = lifeStyle
                if (shown != null && !isRequestPending) {
                    // The flag is set before the coroutine starts, so a second tap arriving before
                    // the request begins is ignored too.
                    isRequestPending = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (shown.hasLiked) UnlikeLifestyleAction(this@LifestyleDetailActivity, shown)()
                        else LikeLifestyleAction(this@LifestyleDetailActivity, shown)()
                    }
                }
            }

            // Fit as many 48dp cells as the width allows, then stretch them to fill the row.
            val spacingPx = dpToPx(8f).toInt()
            // Example at density 3 with a 1080px screen: the cell is 144px, the gap 24px and the
            // margins 84px. The count is (1080 - 84) / (24 + 144) = 5.93, which truncates to 5.
            photoWidth = dpToPx(48f).toInt()
            spanCount = ((DisplayUtils.screenWidth - dpToPx(28f)) / (dpToPx(8f) + photoWidth)).toInt()
            // Continuing the example: (996 - 6 × 24) / 5 = 170.4, so each cell becomes 170px.
            // There are spanCount + 1 gaps because the spacing also sits at both row edges.
            photoWidth = ((DisplayUtils.screenWidth - dpToPx(28f) - (spanCount + 1) * spacingPx) / spanCount).toInt()
            mGridLikeItemDecoration = GridSpacingDecoration(spanCount, spacingPx)
            // The rounded-corner transformation uses a radius of 1.3dp, converted for this
            // display.
            mLifeStyleLikeRoundedCornersTransformation = RoundedCornersTransformation(dpToPx(1.3f))


            val container = findViewById<FrameLayout>(android.R.id.content)
            // The first child of the content frame is the view passed to setContentView, that is,
            // binding.root.
            rootView = container?.getChildAt(0)
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
                GlobalLayoutHandler(
                    this@LifestyleDetailActivity,
                    1
                )
            )
        }

        // Runs after the setup above, because binding needs photoWidth and the decorations to be
        // ready.
        loadLifeStyle(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new post replaces the shown one, and all three loads run again for it.
        loadLifeStyle(intent)
    }
}

/** dp to pixels with this screen's density. */
private fun LifestyleDetailActivity.dpToPx(dp: Float): Float = ViewUtils.dpToPx(this, dp)
