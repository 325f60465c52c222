/*
 * Serves two different lists depending on which constructor built it. With a UserListFragment it
 * shows User rows as avatar grid cells. With a LocationDialog it shows address strings as
 * checkable rows. Every override picks its mode by checking whether fragment is non-null. In
 * dialog mode, setItemList loads the rows and marks the one matching the dialog's current pick. In
 * grid mode the list is filled from outside through data, as loadUsersData does, with the caller
 * sending the notify calls.
 */
package app.friend

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarViewHolder
import app.cropper.ClickHandler
import app.dialog.LocationDialog
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import app.ui.binding.LayoutAvatarGridItemBinding as AvatarGridItemBinding
import app.ui.binding.LayoutAddressListItemBinding
import app.ui.binding.LayoutUserGridItem3VipBinding
import com.td.transdr.model.bin.User
import util.ViewUtils
import util.getFileExtension

class UserListAdapter : RecyclerView.Adapter<AvatarViewHolder> {
    /**
     * In grid mode, a value of 3 makes getItemViewType tell VIP users apart. In dialog mode it
     * holds the level passed to setItemList.
     */
    private var type: Int = 1
    private var selectedPos: Int = 0
    /**
     * Height applied to every grid cell at bind time; it stays 0 and unused in dialog mode.
     */
    private var itemHeight: Int = 0
    /**
     * Exposes the backing list itself, so any caller that adds or clears rows through it must also
     * send the matching notify call.
     */
    val data: ArrayList<Any>
        get() = mData

    // Dialog mode, read by the location dialog's click listeners: which list is shown (1 country,
    // 2 state, 3 city), the checked row, and the rows as address strings.
    val filterType: Int
        get() = type
    var selectedPosition: Int
        get() = selectedPos
        set(value) { selectedPos = value }
    /**
     * Views the same backing list as strings; it only makes sense in dialog mode, where rows are
     * address strings.
     */
    @Suppress("UNCHECKED_CAST")
    val itemList: MutableList<String?>?
        get() = mData as MutableList<String?>

    private var fragment: UserListFragment? = null
    private var dialog: LocationDialog? = null
    private var mContext: Context? = null
    private val mData = ArrayList<Any>()

    constructor(dialog: LocationDialog, context: Context) {
        this.dialog = dialog
        mContext = context
    }

    constructor(fragment: UserListFragment, context: FragmentActivity, type: Int, itemHeight: Int) {
        this.fragment = fragment
        mContext = context
        this.type = type
        this.itemHeight = itemHeight
    }

    /**
     * Replaces the rows and preselects the first row equal to the dialog's current pick for that
     * level. Row 0 is kept when nothing matches or the type is not 1 to 3. It dereferences dialog,
     * so it needs the dialog constructor.
     */
    fun setItemList(type: Int, list: List<Any>) {
        this.type = type
        selectedPos = 0
        mData.clear()
        mData.addAll(list)
        if (this.type == 1) {
            for (i in mData.indices) {
                if (mData[i] == dialog!!.selectedCountry) {
                    selectedPos = i
                    break
                }
            }
        } else if (this.type == 2) {
            for (i in mData.indices) {
                if (mData[i] == dialog!!.selectedState) {
                    selectedPos = i
                    break
                }
            }
        } else if (this.type == 3) {
            for (i in mData.indices) {
                if (mData[i] == dialog!!.selectedCity) {
                    selectedPos = i
                    break
                }
            }
        }

        notifyDataSetChanged()

        val layoutManager = dialog!!.recyclerView.layoutManager as LinearLayoutManager
        // The scroll is posted 100 ms later instead of run at once, after the data change has been
        // dispatched. Offset 0 puts the selected row at the top edge.
        dialog!!.recyclerView.postDelayed({
            layoutManager.scrollToPositionWithOffset(selectedPos, 0)
        }, 100)
    }

    /**
     * In grid mode with type 3, VIP users get view type 2 and others get 1. With any other type,
     * every user gets 3. Dialog mode falls back to the single default type.
     */
    override fun getItemViewType(position: Int): Int {
        if (fragment != null) {
            val user = mData[position] as User
            if (user.vipFlag) {
                if (type == 3) {
                    return 2
                }
            } else if (type == 3) {
                return 1
            }
            return 3
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return if (fragment != null) {
            // Types 1 and 3 share the plain avatar layout; only type 2 uses the VIP layout.
            if (viewType == 1) {
                val b = AvatarGridItemBinding.inflate(fragment!!.layoutInflater, parent, false)
                AvatarViewHolder(b)
            } else if (viewType == 2) {
                val b = LayoutUserGridItem3VipBinding.inflate(fragment!!.layoutInflater, parent, false)
                AvatarViewHolder(b)
            } else {
                val b = AvatarGridItemBinding.inflate(fragment!!.layoutInflater, parent, false)
                AvatarViewHolder(b)
            }
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_list_item, parent, false)
            val b = LayoutAddressListItemBinding.bind(view)
            AvatarViewHolder(b)
        }
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        if (fragment != null) {
            // Every grid cell is forced to itemHeight, whatever height the inflated layout
            // declares.
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = itemHeight
            holder.itemView.layoutParams = layoutParams
            val user = mData[position] as User
            val avatarPath = user.avatarPath
            val binding = holder.binding
            // Cleared first because holders are recycled. A cell rebound to a user without an
            // avatar path, or with no context, must not keep the click handler of its previous
            // user.
            holder.itemView.setOnClickListener(null)
            if (!avatarPath.isNullOrEmpty()) {
                val context = mContext
                if (context != null) {
                    // With an extension of jpg and a size of 200, x.jpg becomes x.jpg!t200.jpg.
                    // With no size or no extension, the plain path is loaded.
                    val url = StringBuilder(avatarPath)
                    val thumbnailSize = AppHelper.largeImageSize
                    if (thumbnailSize != null) {
                        val extension = getFileExtension(avatarPath)
                        // Point the request at the thumbnail variant of the avatar
                        if (!extension.isNullOrEmpty()) {
                            url.append("!t").append(thumbnailSize).append(".").append(extension)
                        }
                    }
                    // The two grid layouts load the same URL and differ only in corner radius: 5
                    // dp for plain cells and 3 dp for VIP cells.
                    if (binding is AvatarGridItemBinding) {
                        val avatarView = binding.acivAvatar
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context)
                        request.data(url.toString())
                        request.target(avatarView)
                        request.placeholder(R.drawable.ic_grid_avatar_default)
                        request.error(R.drawable.ic_grid_avatar_default)
                        request.crossfade(true)
                        request.transformations(RoundedCornersTransformation(ViewUtils.dpToPx(context, 5.0f)))
                        request.scale(Scale.FILL)
                        imageLoader.enqueue(request.build())
                    } else if (binding is LayoutUserGridItem3VipBinding) {
                        val avatarView = binding.acivAvatar
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context)
                        request.data(url.toString())
                        request.target(avatarView)
                        request.placeholder(R.drawable.ic_grid_avatar_default)
                        request.error(R.drawable.ic_grid_avatar_default)
                        request.crossfade(true)
                        request.transformations(RoundedCornersTransformation(ViewUtils.dpToPx(context, 3.0f)))
                        request.scale(Scale.FILL)
                        imageLoader.enqueue(request.build())
                    }
                    holder.itemView.setOnClickListener(ClickHandler(3, fragment!!, user))
                }
            } else if (binding is AvatarGridItemBinding) {
                val avatarView = binding.acivAvatar
                val imageLoader = Coil.imageLoader(avatarView.context)
                val request = ImageRequest.Builder(avatarView.context)
                request.data(R.drawable.ic_grid_avatar_default)
                request.target(avatarView)
                request.placeholder(R.drawable.ic_grid_avatar_default)
                request.error(R.drawable.ic_grid_avatar_default)
                request.crossfade(true)
                request.scale(Scale.FILL)
                imageLoader.enqueue(request.build())
            } else if (binding is LayoutUserGridItem3VipBinding) {
                val avatarView = binding.acivAvatar
                val imageLoader = Coil.imageLoader(avatarView.context)
                val request = ImageRequest.Builder(avatarView.context)
                request.data(R.drawable.ic_grid_avatar_default)
                request.target(avatarView)
                request.placeholder(R.drawable.ic_grid_avatar_default)
                request.error(R.drawable.ic_grid_avatar_default)
                request.crossfade(true)
                request.scale(Scale.FILL)
                imageLoader.enqueue(request.build())
            }
        } else {
            val b = holder.binding as LayoutAddressListItemBinding
            // The checkbox drawable is placed at the right end, sized to a square whose side is
            // the dialog's margin.
            val drawable = ResourcesCompat.getDrawable(b.accbAddress.context.resources, R.drawable.selector_checkbox_address, null)
            drawable?.setBounds(0, 0, dialog!!.margin, dialog!!.margin)
            b.accbAddress.setCompoundDrawables(null, null, drawable, null)
            // The tag holds the row position at bind time, for code that only has the view.
            b.accbAddress.tag = position
            b.accbAddress.text = data[position] as CharSequence
            b.accbAddress.setOnClickListener(ClickHandler(14, this, dialog!!))
            // Only the row at selectedPos is checked and every other row is unchecked, which also
            // clears state left on a recycled row.
            b.accbAddress.isChecked = !(position != selectedPos)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
