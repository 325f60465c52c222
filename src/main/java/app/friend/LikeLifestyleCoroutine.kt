package app.friend

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.main.MainActivity

/**
 * Like life style in coroutine
 */
suspend fun likeLifestyleCoroutine(fragment: LifestyleFragment, item: LifeStyle, position: Int) {
    // On success the flag and count change locally; on failure any server message is toasted.
    fragment.lifestyleViewModel.value.likeLifeStyle(item.id).run {
        if (isSuccess) {
            item.hasLiked = true
            item.likesTotal++
            fragment.mLifestyleListAdapter.setItem(item, position)
            // The rating dialog needs the user's rateApp flag and the response flag both true;
            // null counts as false.
            if (DisplayUtils.currentUser?.personInformationJson?.rateApp == true) {
                if (showValuationDialog == true) {
                    fragment.activity?.run {
                        (this as MainActivity).showValuationDialog()
                    }
                }
            }
        } else
            msg?.run { fragment.toast(this) }
    }
    // This is cleared whether or not the like succeeded.
    fragment.hasLoadedOnce = false
}
