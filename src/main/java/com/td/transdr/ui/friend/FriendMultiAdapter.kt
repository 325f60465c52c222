/*
 * Serves one RecyclerView adapter for four hosts, and the constructor used picks the host: a
 * friend list of users, a profile photo pager, a full-screen photo viewer, or a dialog menu of
 * strings. Each constructor fixes adapterType, the host in mContext and the rows in mDataList.
 * onCreateViewHolder and onBindViewHolder both switch on adapterType and cast the host and row to
 * the matching binding and model. Image rows build a URL, sometimes with a thumbnail suffix, and
 * load it with Coil. Clicks go to handler objects that are given the host and the row.
 */
package com.td.transdr.ui.friend

import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cropper.ClickHandler
import coil.load
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.User
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity
import app.ui.binding.LayoutDialogMenuItemBinding
import app.ui.binding.LayoutFriendListItemBinding
import app.ui.binding.PhotoViewerItemBinding as LayoutPhotoViewerItemBinding
import app.ui.binding.PhotoVpItemBinding as LayoutPhotoVpItemBinding
import app.dialog.MenuDialogView
import app.dialog.MenuItemClickListener
import app.friend.ProfileFragment
import com.td.transdr.R
import util.getFileExtension
import app.adapter.AvatarViewHolder

class FriendMultiAdapter : RecyclerView.Adapter<AvatarViewHolder> {
    /**
     * Set once by the constructor to one of the companion's private mode tags; it selects both the
     * layout to inflate and the bind branch.
     */
    val adapterType: Int
    /**
     * FriendListActivity, ProfileFragment, PhotoViewerMineActivity or MenuDialogView, depending on
     * mode; it is cast without checks, so it must match adapterType.
     */
    val mContext: Any
    /**
     * Holds User, Attachment or String rows; in friend mode it starts as an empty ArrayList that
     * users exposes for adding rows.
     */
    val mDataList: List<Any>

    /** The rows of friend-list mode, the same list as mDataList, for the list's loaders. */
    @Suppress("UNCHECKED_CAST")
    val users: MutableList<User> get() = mDataList as MutableList<User>

    /**
     * Friend mode gives each position its own view type, so a recycled holder is only reused at
     * the same position; other modes keep the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adapterType == REQUEST_6) position else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        when (adapterType) {
            REQUEST_6 -> {
                val binding = holder.binding as LayoutFriendListItemBinding
                val user = mDataList[position] as User
                val avatarPath = user.avatarPath
                if (!avatarPath.isNullOrEmpty()) {
                    val avatarUrl0 = StringBuilder(avatarPath)
                    val thumbSize = AppHelper.smallImageSize
                    // Without a configured thumb size, the bare avatar path is loaded.
                    val activity = mContext as FriendListActivity
                    val fileType = getFileExtension(avatarPath)
                    if (thumbSize != null && !fileType.isNullOrEmpty()) {
                        // For avatarPath "u/a.jpg", a size of 200 and an extension of "jpg", this
                        // yields "u/a.jpg!t200.jpg"; an empty extension also leaves the bare path.
                        avatarUrl0.append("!t").append(thumbSize).append(".").append(fileType)
                    }
                    // The default avatar drawable serves as both placeholder and error image, and
                    // the activity's shared rounded-corners transformation is applied.
                    binding.acivAvatar.load(avatarUrl0.toString()) {
                        placeholder(R.drawable.ic_grid_avatar_default)
                        error(R.drawable.ic_grid_avatar_default)
                        crossfade(true)
                        transformations(activity.mRoundedCornersTransformation)
                        scale(Scale.FILL)
                    }
                } else {
                    // A null or empty path loads the default drawable directly with the same
                    // options, so these rows look like failed loads.
                    val activity = mContext as FriendListActivity
                    binding.acivAvatar.load(R.drawable.ic_grid_avatar_default) {
                        placeholder(R.drawable.ic_grid_avatar_default)
                        error(R.drawable.ic_grid_avatar_default)
                        crossfade(true)
                        transformations(activity.mRoundedCornersTransformation)
                        scale(Scale.FILL)
                    }
                }
                val activity = mContext as FriendListActivity
                val type = activity.type
                // The unread marker is only used for list types 2 and 4
                if (type == 2 || type == 4) {
                    // A null whetherFriendRead counts as unread and shows the marker.
                    binding.acivUnread.visibility = if (user.whetherFriendRead == true) View.GONE else View.VISIBLE
                } else {
                    binding.acivUnread.visibility = View.GONE
                }
                binding.actvUsername.text = user.userName
                // A null age, transSex or showAddress is printed as the text "null" by the string
                // template.
                binding.actvUserInfo.text = "${user.age}, ${user.transSex}, ${user.showAddress}"
                // Both listeners get the activity, user and position; the last argument tells them
                // apart, 0 for the chat button and 1 for the whole row.
                binding.rlChat.setOnClickListener(FriendItemClickListener(activity, user, position, 0))
                binding.root.setOnClickListener(FriendItemClickListener(activity, user, position, 1))
            }
            // In the profile pager, the URL is a fixed media host plus filePath; the thumbnail
            // suffix is added only when both the extension and the fragment's imageSizeParam are
            // non-empty.
            REQUEST_1 -> {
                val attachment = mDataList[position] as Attachment
                val attachmentBinding = holder.binding as LayoutPhotoVpItemBinding
                val filePath = attachment.filePath
                if (filePath != null) {
                    val fragment = mContext as ProfileFragment
                    val avatarUrl0 = StringBuilder("https://media.example/")
                    avatarUrl0.append(filePath)
                    val fileType = getFileExtension(filePath)
                    if (!fileType.isNullOrEmpty()) {
                        if (!fragment.imageSizeParam.isNullOrEmpty()) {
                            avatarUrl0.append("!t")
                            avatarUrl0.append(fragment.imageSizeParam!!)
                            avatarUrl0.append(".")
                            avatarUrl0.append(fileType)
                        }
                    }
                    attachmentBinding.photoImage.load(avatarUrl0.toString()) {
                        crossfade(true)
                        scale(Scale.FILL)
                    }
                    // Tapping the photo passes the code 4, the fragment and the attachment to
                    // ClickHandler.
                    attachmentBinding.photoImage
                        .setOnClickListener(ClickHandler(4, fragment, attachment))
                }
                (mContext as ProfileFragment).binding.pendingTip.visibility =
                    if (!attachment.whetherPending) View.GONE else View.VISIBLE
            }
            // The full-screen viewer loads the full-size file with FIT scaling and no thumbnail
            // suffix or click handling; a null filePath leaves the image view untouched.
            REQUEST_2 -> {
                val attachment = mDataList[position] as Attachment
                val attachmentBinding = holder.binding as LayoutPhotoViewerItemBinding
                val filePath = attachment.filePath
                if (filePath != null) {
                    attachmentBinding.photoView.load("https://media.example/$filePath") {
                        scale(Scale.FIT)
                        crossfade(true)
                    }
                }
            }
            else -> {
                // In menu mode, each string row gets a listener that reports its position to the
                // MenuDialogView.
                val text = mDataList[position] as String
                val binding = holder.binding as LayoutDialogMenuItemBinding
                binding.actvMenuItem.text = text
                binding.actvMenuItem.setOnClickListener(MenuItemClickListener(
                    mContext as MenuDialogView, position))
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    constructor(menuDialog: MenuDialogView, menuList: List<String>) {
        // Menu mode keeps the list exactly as given.
        adapterType = REQUEST_3
        mContext = menuDialog
        mDataList = menuList
    }

    constructor(user: PhotoViewerMineActivity, attachment: List<Attachment>) {
        // Full-screen viewer mode, over the given attachments.
        adapterType = REQUEST_2
        mContext = user
        mDataList = attachment
    }

    constructor(activity: FriendListActivity) {
        // Friend-list mode starts with no rows, which are added later through users.
        adapterType = REQUEST_6
        mContext = activity
        mDataList = ArrayList<User>()
    }

    constructor(fragment: ProfileFragment, list: List<Attachment>) {
        // Profile pager mode, over the given attachments.
        adapterType = REQUEST_1
        mContext = fragment
        mDataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        // lateinit lets each branch assign the binding once before the single holder is built.
        lateinit var binding: ViewBinding
        when (adapterType) {
            REQUEST_6 -> {
                // Friend rows inflate with attachToParent set to false, which leaves it to
                // RecyclerView to add the view.
                binding = LayoutFriendListItemBinding.inflate((mContext as FriendListActivity).layoutInflater, parent, false)
            }
            REQUEST_1 -> {
                val attachmentBinding = LayoutPhotoVpItemBinding.inflate((mContext as ProfileFragment).layoutInflater, parent)
                binding = attachmentBinding
            }
            REQUEST_2 -> {
                val itemGridBinding = LayoutPhotoViewerItemBinding.inflate((mContext as PhotoViewerMineActivity).layoutInflater, parent)
                binding = itemGridBinding
            }
            else -> {
                // Menu rows build an inflater from the dialog view's context.
                val menuDialog = (mContext as MenuDialogView).context
                binding = LayoutDialogMenuItemBinding.inflate(LayoutInflater.from(menuDialog), parent, false)
            }
        }
        // Every mode shares AvatarViewHolder, and onBindViewHolder reads holder.binding back and
        // casts it to its mode's type.
        return AvatarViewHolder(binding)
    }

    /**
     * These are the private mode tags for adapterType; any value other than 0, 1 or 2 falls into
     * the menu branches.
     */
    companion object {
        private const val REQUEST_6 = 0
        private const val REQUEST_1 = 1
        private const val REQUEST_2 = 2
        private const val REQUEST_3 = 3
    }
}
