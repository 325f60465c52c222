/*
 * Backs a RecyclerView of lifestyle posts, where each row shows the author's avatar, name, age and
 * sex text, the post text, its photos, like and comment counts, and a menu button. One adapter
 * serves two owners, a LifeStyleFragment or a LifestyleListActivity. The constructor that is
 * called fixes friend_stype_list_mode, and every later cast of owner follows that flag, as do the
 * drawable sizes, decorations, click listeners and image-loading coroutine. The items list is
 * changed only through the append, clear, remove, update and set methods, and each one sends its
 * matching notify call. A post with several photos gets a nested three-column grid, while a post
 * with one photo goes through loadPhoto.
 */
package com.td.transdr.ui.main

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friend.LifeStyleClickListener as LikeClickListener
import app.friend.LifeStyleMenuClickListener
import app.friend.LifestyleAdapter
import app.friend.LifestyleFragment as LifeStyleFragment
import app.friend.loadImage
import app.lifestyle.detail.LifestyleGridAdapter
import app.lifestyle.detail.lifestyleImageSuspendLambda
import util.getFileExtension
import app.adapter.AvatarViewHolder
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils as UserSession
import app.ui.binding.LifestyleItemBinding as LayoutLifestyleItemBinding
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.BlogLikeClickListener
import app.lifestyle.detail.LifestyleClickListener as BlogMenuClickListener
import com.td.transdr.ui.user.blog.LifestyleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifeStyleListAdapter : RecyclerView.Adapter<AvatarViewHolder> {
    /**
     * Rows in display order; a position passed to bindItem, setItem or a listener is an index into
     * this list.
     */
    private val items: MutableList<LifeStyle> = ArrayList<LifeStyle>()
    /**
     * May be null; a null context skips the single-photo load, the nested photo grid and, in
     * activity mode, the avatar load.
     */
    private val context: Context?

    // Either the LifeStyleFragment or the LifestyleListActivity this adapter belongs to
    private val owner: Any

    // 0: owned by LifeStyleFragment, 1: owned by LifestyleListActivity
    private val friend_stype_list_mode: Int

    /**
     * Activity mode: sets the mode flag to 1, so every cast of owner in this class is to
     * LifestyleListActivity.
     */
    constructor(lifeStyleListActivity: LifestyleListActivity, context2: Context?) : super() {
        friend_stype_list_mode = 1
        owner = lifeStyleListActivity
        context = context2
    }

    /**
     * Fragment mode: sets the mode flag to 0, and the FragmentActivity passed in becomes the
     * context.
     */
    constructor(lifeStyleFragment: LifeStyleFragment, context2: FragmentActivity?) : super() {
        friend_stype_list_mode = 0
        owner = lifeStyleFragment
        context = context2
    }


    /**
     * The count is read before adding, so the inserted range starts at the old end; with 10 rows
     * and 5 new posts it notifies range (10, 5).
     */
    fun appendItems(lifeStyle: List<LifeStyle>) {
        val itemCount = itemCount
        items.addAll(lifeStyle)
        notifyItemRangeInserted(itemCount, lifeStyle.size)
    }

    /**
     * Tells the view the whole current range is gone, then empties the list; calling it on an
     * empty list notifies a range of size 0.
     */
    fun clearItems() {
        notifyItemRangeRemoved(0, items.size)
        items.clear()
    }

    /**
     * Finds the first row whose id matches, compared as Long, then removes and notifies only that
     * row; if no id matches, nothing changes.
     */
    fun removeItem(lifeStyle: LifeStyle) {
        val size = items.size
        for (i in 0 until size) {
            // Returning right after removeAt keeps the loop from reading past the shortened list.
            if (items[i].id.toLong() == lifeStyle.id.toLong()) {
                items.removeAt(i)
                notifyItemRemoved(i)
                return
            }
        }
    }

    /**
     * Shows the default picture first, then builds the thumbnail address from the image host
     * prefix, the path, "!t", the list image size and the file extension. For example, path
     * "p/x.jpg" with size 300 and extension "jpg" gives ".../p/x.jpg!t300.jpg". If there is no
     * extension, the plain path is used.
     */
    fun loadPhoto(lifeStyle: LifeStyle, appCompatImageView: AppCompatImageView, str: String) {
        appCompatImageView.setImageResource(R.drawable.pic_rect_default)
        val sb = StringBuilder("https://images.example/")
        sb.append(str)
        val photoThumbSize = AppHelper.listImageSize
        val thumbSuffix = getFileExtension(str)
        if (!thumbSuffix.isNullOrEmpty()) {
            sb.append("!t").append(photoThumbSize).append(".").append(thumbSuffix)
        }
        // The view is tagged with the built URL, so a load that ends after the row is reused is
        // left alone.
        appCompatImageView.tag = sb.toString()
        // The loader runs on the main dispatcher in the owner's lifecycleScope, so it is cancelled
        // when that owner's lifecycle is destroyed.
        if (context != null) {
            if (friend_stype_list_mode == 0) {
                val fragment = owner as LifeStyleFragment
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The fragment and activity paths hand the URL builder, target view, raw path,
                    // owner, post and this adapter to two different suspend helpers.
                    loadImage(context, sb, appCompatImageView, str, fragment, lifeStyle, this@LifeStyleListAdapter)
                }
            } else {
                val activity = owner as LifestyleListActivity
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    lifestyleImageSuspendLambda(sb, appCompatImageView, context, str, activity, lifeStyle, this@LifeStyleListAdapter)
                }
            }
        }
    }

    /**
     * Replaces the first row whose id equals the given post's id and refreshes only that row; if
     * no id matches, nothing changes.
     */
    fun updateItem(lifeStyle: LifeStyle) {
        val size = items.size
        for (i in 0 until size) {
            val lifeStyle2: LifeStyle = items.get(i)
            if (lifeStyle2.id.toLong() == lifeStyle.id.toLong()) {
                items[i] = lifeStyle
                notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * Replaces by index with no id check; an index outside 0 until size throws
     * IndexOutOfBoundsException from the list.
     */
    fun setItem(lifeStyle: LifeStyle, i: Int) {
        items[i] = lifeStyle
        notifyItemChanged(i)
    }

    /**
     * Fills one row from items[i]: avatar, name line, text, photos, like and comment counts with
     * their icons, and the click targets, all split by owner mode.
     */
    fun bindItem(avatarViewHolder: AvatarViewHolder, i: Int) {
        val lifestyleItemBinding = avatarViewHolder.binding as LayoutLifestyleItemBinding
        val lifeStyle = items[i]
        val headPhotoPath = lifeStyle.headPhotoPath
        val appCompatImageView = lifestyleItemBinding.avatarImage
        if (!headPhotoPath.isNullOrEmpty()) {
            // Builds the avatar address the same way as loadPhoto, but the thumbnail suffix is
            // added only when AppHelper.smallImageSize is set.
            val sb = StringBuilder("https://images.example/" + headPhotoPath)
            val avatarThumbSize = AppHelper.smallImageSize
            if (avatarThumbSize != null) {
                val thumbSuffix = getFileExtension(headPhotoPath)
                if (!thumbSuffix.isNullOrEmpty()) {
                    sb.append("!t").append(avatarThumbSize).append(".").append(thumbSuffix)
                }
            }
            // The activity only loads the avatar while it has a context
            if (friend_stype_list_mode == 0 || context != null) {
                val sb2 = sb.toString()
                val imageLoader = Coil.imageLoader(appCompatImageView.context)
                val builder = ImageRequest.Builder(appCompatImageView.context)
                builder.data(sb2)
                builder.target(appCompatImageView)
                builder.placeholder(R.drawable.ic_grid_avatar_default)
                builder.error(R.drawable.ic_grid_avatar_default)
                builder.crossfade(true)
                if (friend_stype_list_mode == 0) {
                    // The rounding or decoration transformation comes from the owner, so the two
                    // screens can style avatars differently.
                    builder.transformations((owner as LifeStyleFragment).itemDecoration)
                } else {
                    builder.transformations((owner as LifestyleListActivity).mRoundedCornersTransformation)
                }
                builder.scale(Scale.FILL)
                imageLoader.enqueue(builder.build())
            }
        } else {
            // With no head photo, the default avatar resource is sent through Coil as well, so a
            // reused row still gets a fresh request with the same crossfade and scale.
            val valueOf = java.lang.Integer.valueOf(R.drawable.ic_grid_avatar_default)
            val imageLoader2 = Coil.imageLoader(appCompatImageView.context)
            val builder2 = ImageRequest.Builder(appCompatImageView.context)
            builder2.data(valueOf)
            builder2.target(appCompatImageView)
            builder2.placeholder(R.drawable.ic_grid_avatar_default)
            builder2.error(R.drawable.ic_grid_avatar_default)
            builder2.crossfade(true)
            builder2.scale(Scale.FILL)
            imageLoader2.enqueue(builder2.build())
        }
        lifestyleItemBinding.usernameText.text = lifeStyle.userName
        // Shows age and sex as one line, for example age 25 and "F" give "25, F".
        lifestyleItemBinding.ageText.text = java.lang.StringBuilder().append(lifeStyle.age)
            .append(", ").append(lifeStyle.transSex).toString()
        val lifeStyleContent = lifeStyle.lifeStyleContent
        val appCompatTextView = lifestyleItemBinding.contentText
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; empty or null text hides the text view
        // entirely.
        if (lifeStyleContent.isNullOrEmpty()) {
            appCompatTextView.visibility = 8
        } else {
            appCompatTextView.visibility = 0
            appCompatTextView.text = lifeStyle.lifeStyleContent
        }
        var strArr: List<String>? = null
        val lifeStylePhotos = lifeStyle.lifeStylePhotos
        // Photos are stored as one comma-separated string. For example, "a.jpg,b.jpg" splits into
        // 2 entries and goes to the grid, "a.jpg" gives one entry and goes to the single image,
        // and "" gives one empty entry and hides the photo area.
        if (lifeStylePhotos != null) {
            strArr = lifeStylePhotos.split(",")
        }
        val recyclerView = lifestyleItemBinding.photoLayout
        if (strArr != null) {
            val nullHelper2 = strArr.size
            val recyclerView3 = lifestyleItemBinding.photoList
            val imageView = lifestyleItemBinding.lifestylePhotoImage
            // With more than one photo, the single image view is hidden and the nested grid is
            // shown.
            if (nullHelper2 > 1) {
                recyclerView.visibility = 0
                imageView.visibility = 8
                recyclerView3.visibility = 0
                setupPhotoList(lifeStyle, recyclerView3, strArr)
            } else if (strArr[0].isEmpty()) {
                recyclerView.visibility = 8
            } else {
                recyclerView.visibility = 0
                imageView.visibility = 0
                recyclerView3.visibility = 8
                loadPhoto(lifeStyle, imageView, strArr[0])
            }
        } else {
            recyclerView.visibility = 8
        }
        // Icon bounds come from the owner, because setCompoundDrawables draws nothing sensible for
        // a drawable without bounds.
        val likeWidth: Int
        val likeHeight: Int
        val commentWidth: Int
        val commentHeight: Int
        if (friend_stype_list_mode == 0) {
            val fragment = owner as LifeStyleFragment
            likeWidth = fragment.spacingFirst
            likeHeight = fragment.spacingSecond
            commentWidth = fragment.rowSpacingThird
            commentHeight = fragment.rowSpacingFourth
        } else {
            val activity = owner as LifestyleListActivity
            likeWidth = activity.mLikeDrawableW
            likeHeight = activity.mLikeDrawableH
            commentWidth = activity.mCommentDrawableW
            commentHeight = activity.mCommentDrawableH
        }
        val lifestyleText = lifestyleItemBinding.likeText
        // The liked and not-liked icons are picked per row from hasLiked; getDrawable may return
        // null, so setBounds is guarded.
        val drawable = ResourcesCompat.getDrawable(
            lifestyleText.context.resources,
            if (lifeStyle.hasLiked) R.drawable.ic_like_on else R.drawable.ic_like_off,
            null
        )
        drawable?.setBounds(0, 0, likeWidth, likeHeight)
        lifestyleText.setCompoundDrawables(drawable, null, null, null)
        if (friend_stype_list_mode == 0) {
            // The like and comment areas use the same listener class, told apart by the last
            // argument, 0 for like and 1 for comment, and each also gets the row position i.
            lifestyleItemBinding.likeLayout.setOnClickListener(
                LikeClickListener(
                    owner as LifeStyleFragment,
                    lifeStyle,
                    i,
                    0
                )
            )
        } else {
            lifestyleItemBinding.likeLayout.setOnClickListener(
                BlogLikeClickListener(
                    owner as LifestyleListActivity,
                    lifeStyle,
                    i,
                    0
                )
            )
        }
        // Pluralises the count: 3 gives "3 likes", 1 gives "1 like", and 0 or less shows no text.
        if (lifeStyle.likesTotal > 1) {
            lifestyleText.text = java.lang.StringBuilder().append(lifeStyle.likesTotal)
                .append(" likes").toString()
        } else if (lifeStyle.likesTotal == 1) {
            lifestyleText.text = "1 like"
        } else {
            lifestyleText.text = ""
        }
        val lifestyleText2 = lifestyleItemBinding.commentText
        val drawable2 =
            ResourcesCompat.getDrawable(
                lifestyleText2.context.resources,
                R.drawable.ic_comment,
                null
            )
        drawable2?.setBounds(0, 0, commentWidth, commentHeight)
        lifestyleText2.setCompoundDrawables(drawable2, null, null, null)
        if (friend_stype_list_mode == 0) {
            lifestyleItemBinding.commentLayout.setOnClickListener(
                LikeClickListener(
                    owner as LifeStyleFragment, lifeStyle, i,
                    1
                )
            )
        } else {
            lifestyleItemBinding.commentLayout.setOnClickListener(
                BlogLikeClickListener(
                    owner as LifestyleListActivity, lifeStyle, i,
                    1
                )
            )
        }
        // Same plural rule as likes: 2 gives "2 comments", 1 gives "1 comment", and 0 or less is
        // empty.
        if (lifeStyle.commentsTotal > 1) {
            lifestyleText2.text = java.lang.StringBuilder().append(lifeStyle.commentsTotal)
                .append(" comments").toString()
        } else if (lifeStyle.commentsTotal == 1) {
            lifestyleText2.text = "1 comment"
        } else {
            lifestyleText2.text = ""
        }
        val currentUser = UserSession.currentUser
        val appCompatImageView2 = lifestyleItemBinding.menuLayout
        // The menu button is hidden on the signed-in user's own posts; when there is no current
        // user, userId is compared with null.
        appCompatImageView2.visibility =
            if (lifeStyle.userId == currentUser?.id) 8 else 0
        if (friend_stype_list_mode == 0) {
            val fragment = owner as LifeStyleFragment
            // In fragment mode the menu uses code 0 and the user info area uses code 1, while the
            // whole row uses the two-argument constructor.
            appCompatImageView2.setOnClickListener(
                LifeStyleMenuClickListener(
                    0,
                    lifeStyle,
                    fragment
                )
            )
            lifestyleItemBinding.userInfoLayout.setOnClickListener(
                LifeStyleMenuClickListener(
                    1,
                    lifeStyle,
                    fragment
                )
            )
            lifestyleItemBinding.root.setOnClickListener(
                LifeStyleMenuClickListener(
                    fragment,
                    lifeStyle
                )
            )
        } else {
            val activity = owner as LifestyleListActivity
            // In activity mode the menu uses the two-argument listener, and the row itself uses
            // code 2.
            appCompatImageView2.setOnClickListener(
                BlogMenuClickListener(
                    lifeStyle,
                    activity
                )
            )
            // The user info is only clickable on other users' posts
            if (lifeStyle.userId != UserSession.currentUser?.id) {
                lifestyleItemBinding.userInfoLayout.setOnClickListener(
                    BlogMenuClickListener(
                        activity,
                        lifeStyle,
                        1
                    )
                )
            }
            lifestyleItemBinding.root.setOnClickListener(
                BlogMenuClickListener(
                    activity,
                    lifeStyle,
                    2
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates with the owner's LayoutInflater, chosen by mode; the view type argument i, which is
     * the position, is not used.
     */
    fun createHolder(viewGroup: ViewGroup, i: Int): AvatarViewHolder {
        val layoutInflater = if (friend_stype_list_mode == 0) {
            (owner as LifeStyleFragment).layoutInflater
        } else {
            (owner as LifestyleListActivity).layoutInflater
        }
        val inflate = LayoutLifestyleItemBinding.inflate(
            layoutInflater,
            viewGroup
        )
        return AvatarViewHolder(inflate)
    }

    /**
     * Replaces the whole list and redraws every row, with no per-row animation.
     */
    fun setItems(list: List<LifeStyle>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The nested grid's tag holds its adapter. The first bind creates the adapter, adds the
     * owner's decoration and sets a three-column GridLayoutManager. Later binds reuse the adapter
     * and only swap its photo list, so decorations are not stacked on each bind.
     */
    fun setupPhotoList(
        lifeStyle: LifeStyle,
        recyclerView: RecyclerView,
        list: List<String>
    ) {
        // Without a context no grid adapter is built, so the nested list keeps whatever it showed
        // before.
        if (context == null) {
            return
        }
        if (friend_stype_list_mode == 0) {
            val fragment = owner as LifeStyleFragment
            val photoGridAdapter: LifestyleAdapter
            if (recyclerView.getTag() == null) {
                photoGridAdapter = LifestyleAdapter(
                    fragment,
                    lifeStyle,
                    context,
                    fragment.gridItemWidth
                )
                recyclerView.adapter = photoGridAdapter
                recyclerView.addItemDecoration(fragment.gridDecoration)
                recyclerView.layoutManager = GridLayoutManager(
                    recyclerView.context,
                    3
                )
            } else {
                photoGridAdapter = recyclerView.getTag() as LifestyleAdapter
            }
            // Clears and refills the existing list in place; the post given to the adapter's
            // constructor stays the one from the first bind.
            val list2 = photoGridAdapter.avatars
            list2.clear()
            list2.addAll(list)
            photoGridAdapter.notifyDataSetChanged()
            // Storing the adapter in the tag after every bind is what makes the next bind take the
            // reuse branch.
            recyclerView.setTag(photoGridAdapter)
        } else {
            val activity = owner as LifestyleListActivity
            val photoGridAdapter: LifestyleGridAdapter
            // Same create-or-reuse path as the fragment branch, using LifestyleGridAdapter, the
            // activity's cell size and its decoration.
            if (recyclerView.getTag() == null) {
                photoGridAdapter = LifestyleGridAdapter(
                    activity,
                    lifeStyle,
                    context,
                    activity.mGridItemWH
                )
                recyclerView.adapter = photoGridAdapter
                recyclerView.addItemDecoration(activity.mGridItemDecoration)
                recyclerView.layoutManager = GridLayoutManager(
                    recyclerView.context,
                    3
                )
            } else {
                photoGridAdapter = recyclerView.getTag() as LifestyleGridAdapter
            }
            val list2 = photoGridAdapter.images
            list2.clear()
            list2.addAll(list)
            photoGridAdapter.notifyDataSetChanged()
            recyclerView.setTag(photoGridAdapter)
        }
    }

    // Every position gets its own view type, so holders are only reused for the same position
    override fun getItemViewType(i: Int): Int {
        return i
    }

    /**
     * Delegates to bindItem, so all row content and listeners are set on each bind.
     */
    override fun onBindViewHolder(viewHolder: AvatarViewHolder, i: Int) {
        bindItem(viewHolder, i)
    }

    /**
     * Delegates to createHolder, which inflates a new row for each view type, and each position is
     * its own view type.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): AvatarViewHolder {
        return createHolder(viewGroup, i)
    }
}
