package app.friend

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingListBinding
import com.td.transdr.view.MySmartRefreshLayout

// The names the list loaders (lifestyle feed, user list, a user's lifestyles) use for the views of
// a list layout bound by LoadingListBinding (kind 1).

/** The GIF shown while the first page loads. */
val LoadingListBinding.acivLoading: AppCompatImageView get() = loadingImage

/** The empty view's binding (kind 0); its root is shown when the list is empty. */
val LoadingListBinding.noContent: LoadingListBinding get() = noContentBinding as LoadingListBinding

/** The pull-to-refresh / load-more layout around the list. */
val LoadingListBinding.refreshLayout: MySmartRefreshLayout get() = container as MySmartRefreshLayout

/** The list itself. */
val LoadingListBinding.recyclerView: RecyclerView get() = listView as RecyclerView

/** The list part of a title + list screen, under the name of its view id. */
val app.ui.binding.ActivityRecyclerviewBinding.layoutId: LoadingListBinding get() = layoutContent
