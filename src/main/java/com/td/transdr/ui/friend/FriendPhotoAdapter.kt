/*
 * RecyclerView adapter that shows each attachment of a friend's profile as a full-fill image with
 * crossfade. Binding builds a remote address from the attachment's file path, optionally with a
 * thumbnail suffix taken from the activity. It also attaches a PhotoClickListener for that
 * attachment. Callers that change the public attachments list must notify the adapter themselves.
 */
package com.td.transdr.ui.friend

import coil.size.Scale

import app.adapter.AvatarViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.PhotoVpItemBinding as LayoutPhotoVpItemBinding
import com.td.transdr.model.bin.Attachment
import util.getFileExtension

class FriendPhotoAdapter(
    private val activity: FriendProfileActivity,
    val attachments: MutableList<Attachment>
):
    RecyclerView.Adapter<AvatarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(
            LayoutPhotoVpItemBinding.inflate(
                activity.layoutInflater, parent
            )
        )
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val attach = attachments[position]
        val binding = holder.binding as LayoutPhotoVpItemBinding
        val path = attach.filePath
        // Items with a null path have their image and click listener cleared.
        if (path != null) {
            // The image address is the fixed base followed by the stored file path.
            val builder = StringBuilder("https://media-host.example/")
            builder.append(path)
            val ext = getFileExtension(path)
            // Request a thumbnail variant when both the extension and the size are known.
            if (!ext.isNullOrEmpty()) {
                // Example: for path a/b.jpg, with getFileExtension giving jpg and thumbnailSize
                // 200, the address ends in a/b.jpg!t200.jpg; if either value is empty, the plain
                // path is used.
                val thumbnailSize = activity.thumbnailSize
                if (!thumbnailSize.isNullOrEmpty()) {
                    builder.append("!t")
                    builder.append(activity.thumbnailSize)
                    builder.append(".")
                    builder.append(ext)
                }
            }
            binding.photoImage.load(builder.toString()) {
                crossfade(true)
                scale(Scale.FILL)
            }
            binding.photoImage.setOnClickListener(PhotoClickListener(attach, this, activity, 0))
        } else {
            binding.photoImage.load(null as String?)
            binding.photoImage.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return attachments.size
    }
}
