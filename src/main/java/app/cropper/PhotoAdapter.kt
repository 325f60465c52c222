/*
 * Drives one RecyclerView adapter for four photo screens, with the behaviour picked by the kind
 * each constructor fixes: 0 lists albums, 1 lists an album's photos, 2 edits paths for a lifestyle
 * post and 3 edits Attachment photos. The owning activity is stored under the common
 * PhotoBaseActivity type and cast back to its screen type wherever a branch needs it, so each kind
 * only works with the activity its constructor takes. setItems replaces the shared items list,
 * getItemViewType splits kinds 2 and 3 into photo cells and one add cell, and createItemViewHolder
 * and bindItem then inflate and fill the matching layout. Kinds 0 and 1 start thumbnail loads in
 * the activity's lifecycleScope, and addPhoto inserts a path before the trailing add cell.
 */
package app.cropper

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AvatarViewHolder
import app.image.loadThumbnail
import util.ViewUtils
import util.getFileExtension
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.common.image.Album
import com.td.transdr.common.image.Photograph
import app.ui.binding.LayoutAlbumItemBinding
import app.ui.binding.PhotoEditAddItemBinding as LayoutPhotoEditAddItemBinding
import app.ui.binding.PhotoEditItemBinding as LayoutPhotoEditItemBinding
import app.ui.binding.LayoutPhotoGridItemBinding
import com.td.transdr.model.bin.Attachment
import com.td.transdr.ui.album.AlbumListActivity
import com.td.transdr.ui.album.PhotoListActivity
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.ui.user.edit.EditPhotoActivity
import app.lifestyle.detail.LifestyleBuildAction
import app.profile.edit.EditPhotoLambda
import java.io.File
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoAdapter : RecyclerView.Adapter<AvatarViewHolder> {
    /**
     * Fixed per constructor: 0 albums, 1 photos of an album, 2 lifestyle post paths, 3 Attachment
     * photos; every dispatch below switches on it, with else standing for 3.
     */
    val kind: Int
    val activity: com.td.transdr.ui.base.PhotoBaseActivity
    /**
     * Set only by the kind 0 and 1 constructors and null for kinds 2 and 3; bindItem starts
     * thumbnail loads and sets click listeners only while it is non-null.
     */
    var context: Context?
    /**
     * Kinds 2 and 3: called with the entry whose delete button was tapped, a path (kind 2) or an
     * Attachment (kind 3).
     */
    var onItemClick: ((Nothing) -> Any?)? = null
    /**
     * Height in pixels given to every cell, and for kind 1 also the width and height of the
     * requested thumbnail.
     */
    val itemSize: Int
    /**
     * Holds Album entries for kind 0, Photograph for kind 1, path Strings plus the ADD_BUTTON
     * marker for kind 2 and Attachment entries for kind 3; bind code casts each entry to the type
     * its kind expects, so an entry of the wrong type throws ClassCastException.
     */
    @JvmField val items = ArrayList<Any?>()

    constructor(activity: com.td.transdr.ui.album.AlbumListActivity, context: Context, itemSize: Int) : super() {
        this.kind = 0
        this.activity = activity
        this.context = context
        this.itemSize = itemSize
    }

    constructor(activity: com.td.transdr.ui.album.PhotoListActivity, context: Context, itemSize: Int) : super() {
        this.kind = 1
        this.activity = activity
        this.context = context
        this.itemSize = itemSize
    }

    constructor(activity: com.td.transdr.ui.user.blog.BuildLifestyleActivity, itemSize: Int) : super() {
        this.kind = 2
        this.activity = activity
        this.context = null
        this.itemSize = itemSize
    }

    constructor(activity: com.td.transdr.ui.user.edit.EditPhotoActivity, itemSize: Int) : super() {
        this.kind = 3
        this.activity = activity
        this.context = null
        this.itemSize = itemSize
    }

    /**
     * Every kind replaces the whole list and redraws all cells; an empty list leaves the grid
     * empty, and for kinds 2 and 3 the add cell only appears if newItems contains one.
     */
    public fun setItems(newItems: List<Any?>) {
        when (kind) {
            0 -> {
                this.items.clear()
                this.items.addAll(newItems)
                notifyDataSetChanged()
            }
            1 -> {
                this.items.clear()
                this.items.addAll(newItems)
                notifyDataSetChanged()
            }
            2 -> {
                this.items.clear()
                this.items.addAll(newItems)
                notifyDataSetChanged()
            }
            else -> {
                this.items.clear()
                this.items.addAll(newItems)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Kinds 2 and 3 return 2 for the add cell and 1 for a photo cell, while kinds 0 and 1 keep
     * RecyclerView's default single view type; kind 2 finds the add cell by the ADD_BUTTON marker
     * string, kind 3 by the Attachment's isAddBtn flag.
     */
    public override fun getItemViewType(position: Int): Int = when (kind) {
        2 -> {
            val items = this.items
            val path = items[position]
            if (path == "ADD_BUTTON") 2 else 1
        }
        3 -> {
            val items = this.items
            val item = items[position]
            val item2 = item as Attachment
            if (item2.isAddBtn) 2 else 1
        }
        else -> super.getItemViewType(position)
    }

    /**
     * All kinds count the full items list, the add cell included.
     */
    public override fun getItemCount(): Int = when (kind) {
        1 -> items.size
        0 -> items.size
        2 -> items.size
        else -> items.size
    }

    /**
     * Each kind is passed to bindItem, which does its own dispatch on kind.
     */
    public override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        when (kind) {
            0 -> bindItem(holder, position)
            1 -> bindItem(holder, position)
            2 -> bindItem(holder, position)
            else -> bindItem(holder, position)
        }
    }

    /**
     * Binds one cell by kind; every branch sets the cell height to itemSize, so a recycled cell
     * takes the current size.
     */
    public fun bindItem(holder: AvatarViewHolder, position: Int) {
        val act = activity
        when (kind) {
            2 -> {
                val items = this.items
                val item = items[position]
                // The add marker is a String too, so this cast holds for both cell types.
                val url = item as String
                val type = getItemViewType(position)
                val bind = holder.binding
                if (type == 1) {
                    val binding = bind as LayoutPhotoEditItemBinding
                    // Photo edit cells need a GridLayoutManager; under any other layout manager
                    // this cast fails.
                    val param = binding.root.layoutParams as GridLayoutManager.LayoutParams
                    param.height = itemSize
                    binding.root.layoutParams = param

                    // The delete tap goes to ClickHandler with code 5, this adapter and the
                    // entry's path.
                    binding.deleteLayout.setOnClickListener(
                        ClickHandler(5, this, url)
                    )

                    // Load photo image
                    val sb = StringBuilder()
                    // A path naming an existing local file is loaded as it is; anything else is
                    // taken as a remote name. Example: for a/b.jpg with listImageSize S and
                    // extension jpg, the URL is the fixed prefix followed by a/b.jpg!tS.jpg; with
                    // no size or an empty extension only the prefix and path remain.
                    val file = File(url)
                    if (file.exists()) {
                        sb.append(url)
                    } else {
                        sb.append("https://photos.example/")
                        sb.append(url)
                        val style = AppHelper.listImageSize
                        if (style != null) {
                            val extension = getFileExtension(url)
                            if (extension != null && extension.isNotEmpty()) {
                                sb.append("!t")
                                sb.append(style)
                                sb.append(".")
                                sb.append(extension)
                            }
                        }
                    }
                    val target = binding.photoImage
                    val imageUrl = sb.toString()
                    // Placeholder and error share the default avatar drawable, and corners are
                    // rounded by 5 dp converted to pixels through the activity.
                    target.load(imageUrl) {
                        placeholder(R.drawable.ic_grid_avatar_default)
                        error(R.drawable.ic_grid_avatar_default)
                        crossfade(true)
                        transformations(RoundedCornersTransformation(ViewUtils.dpToPx(act, 5f)))
                        scale(Scale.FILL)
                    }
                } else if (type == 2) {
                    val binding = bind as LayoutPhotoEditAddItemBinding
                    // The add cell offers the camera or the album.
                    binding.root.setOnClickListener {
                        (act as BuildLifestyleActivity).showGetPhotoDialog(LifestyleBuildAction(act, 1)::invoke, LifestyleBuildAction(act, 2)::invoke)
                    }
                    // The add cell gets the same height as the photo cells beside it.
                    val param = binding.root.layoutParams as GridLayoutManager.LayoutParams
                    param.height = itemSize
                    binding.root.layoutParams = param
                }
            }
            0 -> {
                val items = this.items
                // Album and photo cells set their height on itemView's own layout params, with no
                // GridLayoutManager cast.
                val param = holder.itemView.layoutParams
                param.height = itemSize
                holder.itemView.layoutParams = param
                val album = items[position] as Album
                val bind = holder.binding
                val binding = bind as LayoutAlbumItemBinding

                // Thumbnail loading and the click listener need context; if it is null, the cell
                // still shows the name and count but starts no load and sets no listener.
                context?.let { ctx ->
                    val activity = act as AlbumListActivity
                    val scope = activity.lifecycleScope
                    val dispatcher = Dispatchers.Main
                    // The load runs on the main dispatcher in the activity's lifecycleScope, so it
                    // is cancelled when the activity is destroyed.
                    scope.launch(dispatcher) {
                        AlbumThumbnailLoader(ctx, album, this@PhotoAdapter, binding).load()
                    }
                    // A tap goes to ClickHandler with code 0, the album and the activity.
                    holder.itemView.setOnClickListener(ClickHandler(0, album, activity))
                }
                val name = album.name
                binding.actvAlbumName.text = name
                // The photo count is shown as a plain number.
                binding.actvPhotoCount.text = album.photoCount.toString()
            }
            1 -> {
                val items = this.items
                val param = holder.itemView.layoutParams
                param.height = itemSize
                holder.itemView.layoutParams = param
                val photo = items[position] as Photograph
                val bind = holder.binding
                val binding = bind as LayoutPhotoGridItemBinding

                // As in kind 0, a null context skips both the thumbnail load and the click
                // listener.
                context?.let { ctx ->
                    val activity = act as PhotoListActivity
                    val scope = activity.lifecycleScope
                    val dispatcher = Dispatchers.Main
                    scope.launch(dispatcher) {
                        // loadPhotoThumbnail falls back to the photo's path when no thumbnail
                        // comes back.
                        loadPhotoThumbnail(ctx, photo, this@PhotoAdapter, binding)
                    }
                    // A tap goes to ClickHandler with code 1, the photo and the activity.
                    holder.itemView.setOnClickListener(ClickHandler(1, photo, activity))
                }
            }
            else -> {
                val items = this.items
                val item = items[position]
                // Kind 3 entries are Attachment objects, the add cell included, so this cast holds
                // for both cell types.
                val photo = item as Attachment
                val type = getItemViewType(position)
                val bind = holder.binding
                if (type == 1) {
                    val binding = bind as LayoutPhotoEditItemBinding
                    val param = binding.root.layoutParams as GridLayoutManager.LayoutParams
                    param.height = itemSize
                    binding.root.layoutParams = param

                    // The delete tap goes to ClickHandler with code 9, this adapter and the
                    // Attachment.
                    binding.deleteLayout.setOnClickListener(
                        ClickHandler(9, this, photo)
                    )

                    // Load photo image
                    val sb = StringBuilder()
                    // Unlike kind 2 there is no local file check: filePath is always a remote
                    // name, sized by largeImageSize. Example: x.png with size L and extension png
                    // gives the prefix followed by x.png!tL.png.
                    sb.append("https://photos.example/")
                    sb.append(photo.filePath)
                    val style = AppHelper.largeImageSize
                    if (style != null) {
                        val extension = getFileExtension(photo.filePath)
                        if (extension != null && extension.isNotEmpty()) {
                            sb.append("!t")
                            sb.append(style)
                            sb.append(".")
                            sb.append(extension)
                        }
                    }
                    val target = binding.photoImage
                    val imageUrl = sb.toString()
                    target.load(imageUrl) {
                        placeholder(R.drawable.ic_grid_avatar_default)
                        error(R.drawable.ic_grid_avatar_default)
                        crossfade(true)
                        transformations(RoundedCornersTransformation(ViewUtils.dpToPx(act, 5f)))
                        scale(Scale.FILL)
                    }

                    // The pending label is shown only for attachments flagged whetherPending and
                    // hidden otherwise, so a recycled cell never keeps an old label.
                    binding.pendingText.visibility = if (photo.whetherPending) View.VISIBLE else View.GONE

                } else if (type == 2) {
                    val binding = bind as LayoutPhotoEditAddItemBinding
                    // Same photo dialog as kind 2, wired to EditPhotoLambda codes 1 and 2 on the
                    // edit activity.
                    binding.root.setOnClickListener {
                        (act as EditPhotoActivity).showGetPhotoDialog(EditPhotoLambda(act, 1)::invoke, EditPhotoLambda(act, 2)::invoke)
                    }
                    val param = binding.root.layoutParams as GridLayoutManager.LayoutParams
                    param.height = itemSize
                    binding.root.layoutParams = param
                }
            }
        }
    }

    /**
     * Every kind is passed to createItemViewHolder.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return when (kind) {
            0 -> createItemViewHolder(parent, viewType)
            1 -> createItemViewHolder(parent, viewType)
            2 -> createItemViewHolder(parent, viewType)
            else -> createItemViewHolder(parent, viewType)
        }
    }

    /**
     * Kinds 2 and 3 choose between the add layout and the photo edit layout by viewType; kinds 0
     * and 1 ignore viewType and inflate their single layout without attaching it to the parent.
     */
    public fun createItemViewHolder(group: ViewGroup, viewType: Int): AvatarViewHolder {
        val act = activity
        when (kind) {
            2 -> {
                return if (viewType == 2) {
                    val addBinding = LayoutPhotoEditAddItemBinding.inflate(
                        (act as BuildLifestyleActivity).getLayoutInflater(),
                        group,
                    )
                    AvatarViewHolder(addBinding)
                } else {
                    val removeBinding = LayoutPhotoEditItemBinding.inflate(
                        (act as BuildLifestyleActivity).getLayoutInflater(),
                        group,
                    )
                    AvatarViewHolder(removeBinding)
                }
            }
            0 -> {
                val view = (act as AlbumListActivity).getLayoutInflater().inflate(R.layout.layout_album_item, group, false)
                // Required children are checked in order: thumbnail, album name, photo count,
                // bottom layout; the first missing one throws NullPointerException naming its
                // resource. The bottom layout is checked but not stored in the binding.
                val itemId = R.id.acivThumbnail
                val thumbView = ViewBindings.findChildViewById<AppCompatImageView>(view, itemId)
                if (thumbView != null) {
                    val albumNameId = R.id.actvAlbumName
                    val albumNameView = ViewBindings.findChildViewById<AppCompatTextView>(view, albumNameId)
                    if (albumNameView != null) {
                        val photoCountId = R.id.actvPhotoCount
                        val photoCountView = ViewBindings.findChildViewById<AppCompatTextView>(view, photoCountId)
                        if (photoCountView != null) {
                            val llBottomId = R.id.llBottom
                            val llBottomView = ViewBindings.findChildViewById<LinearLayout>(view, llBottomId)
                            if (llBottomView != null) {
                                // The layout root must be a RelativeLayout or this cast throws.
                                val albumItemBinding = LayoutAlbumItemBinding(view as RelativeLayout, thumbView, albumNameView, photoCountView)
                                return AvatarViewHolder(albumItemBinding)
                            } else {
                                val missingId = llBottomId
                                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
                            }
                        } else {
                            val missingId = photoCountId
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
                        }
                    } else {
                        val missingId = albumNameId
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
                    }
                } else {
                    val missingId = itemId
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
                }
            }
            1 -> {
                val view = (act as PhotoListActivity).getLayoutInflater().inflate(R.layout.layout_photo_grid_item, group, false)
                // Only the thumbnail is required here, and its absence throws the same
                // NullPointerException.
                val itemId = R.id.acivThumbnail
                val thumbView = ViewBindings.findChildViewById<AppCompatImageView>(view, itemId)
                if (thumbView != null) {
                    val gridItemBinding = LayoutPhotoGridItemBinding(view as RelativeLayout, thumbView)
                    return AvatarViewHolder(gridItemBinding)
                } else {
                    val missingId = itemId
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
                }
            }
            else -> {
                return if (viewType == 2) {
                    val addBinding = LayoutPhotoEditAddItemBinding.inflate(
                        (act as EditPhotoActivity).getLayoutInflater(),
                        group,
                    )
                    AvatarViewHolder(addBinding)
                } else {
                    val removeBinding = LayoutPhotoEditItemBinding.inflate(
                        (act as EditPhotoActivity).getLayoutInflater(),
                        group,
                    )
                    AvatarViewHolder(removeBinding)
                }
            }
        }
    }

    // Inserts before the trailing add button and keeps at most nine entries.
    public fun addPhoto(path: String) {
        // Example: [a, b, ADD_BUTTON] plus c becomes [a, b, c, ADD_BUTTON], and position 2 is
        // announced as inserted. The list must already hold at least the add cell, since an empty
        // list gives index -1.
        items.add(items.size - 1, path)
        // Example: eight photos plus the add cell become ten entries after the insert; the loop
        // range is fixed at 0 until 10, so index 9, the add cell, is removed and nine photos
        // remain.
        if (items.size >= 9) {
            for (i in 0 until items.size) {
                if (i >= 9) {
                    items.removeAt(i)
                }
            }
        }
        // The new photo is announced as inserted before the add cell. When the ninth photo takes
        // the add cell's place, that last position is announced as changed instead.
        if (items.last() == "ADD_BUTTON") notifyItemInserted(items.size - 2) else notifyItemChanged(items.size - 1)
    }
}
