package app.friend

import com.td.transdr.model.bin.LifeStyle

/**
 * Unlike life style in coroutine
 */
suspend fun unlikeLifestyleCoroutine(fragment: LifestyleFragment, item: LifeStyle, position: Int) {
    // Local like state changes only on success; hasLoadedOnce is cleared regardless.
    fragment.lifestyleViewModel.value.unLikeLifeStyle(item.id).run {
        if (isSuccess) {
            item.hasLiked = false
            item.likesTotal--
            fragment.mLifestyleListAdapter.setItem(item, position)
        }
    }
    fragment.hasLoadedOnce = false
}
