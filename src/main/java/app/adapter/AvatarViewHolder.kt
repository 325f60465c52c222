package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view holder the app's list adapters share: it keeps the row's binding, and each adapter
 * casts it back to the binding type it inflated.
 */
class AvatarViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
