/*
 * Holds two callbacks for the photo editing screen. PhotoUploadHandler starts deletePhotoAction on
 * the view model's scope and hands the launched job to the progress circle. PhotoAttachmentHandler
 * takes the resulting AttachmentState, closes the circle and mirrors an add or delete into both
 * DisplayUtils.currentUser's photoList and the adapter's items. The adapter list ends with an
 * add-button item (isAddBtn) while the grid has room; that item is dropped at the 12-item cap and
 * put back on delete.
 */
package app.profile.edit

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.ui.user.edit.EditPhotoActivity
import com.td.transdr.viewmodel.BaseViewModel.AttachmentState
import com.td.transdr.viewmodel.deletePhotoAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The photo grid's delete callback: receives the attachment whose delete button was tapped and
 * removes it on the server. Null means nothing was picked, so nothing is sent.
 */
class PhotoUploadHandler(private val activity: EditPhotoActivity) : (Attachment?) -> Unit {

    override fun invoke(attachment: Attachment?) {
        if (attachment != null) {
            val mUserViewModel = activity.mUserViewModel
            activity.showProgressCircle(
                activeJob = mUserViewModel.viewModelScope.launch(Dispatchers.Main) {
                    mUserViewModel.deletePhotoAction(attachment)
                }
            )
        }
    }
}

class PhotoAttachmentHandler(private val activity: EditPhotoActivity) : (AttachmentState) -> Unit {

    /**
     * The circle is closed first so that it goes away on every outcome.
     */
    override fun invoke(uploadResult: AttachmentState) {
        activity.cancelProgressCircle()
        if (uploadResult.isSuccess) {
            when (uploadResult.flag) {
                "addPhoto" -> {
                    if (uploadResult.attachment != null) {
                        DisplayUtils.currentUser?.photoList?.add(uploadResult.attachment!!)
                        activity.photoAdapter?.let {
                            // This inserts before the last item, which keeps the add button at the
                            // end; e.g. [a, b, add] becomes [a, b, new, add].
                            it.items.add(it.items.size - 1, uploadResult.attachment!!)
                            // This caps the grid at 12 entries. With [p0..p10, add] (12 items),
                            // inserting gives 13 items, and the removal at index 12 drops the add
                            // button, so 12 photos leave no add button.
                            if (it.items.size >= 12) {
                                for (i in 0 until it.items.size) {
                                    if (i >= 12) {
                                        it.items.removeAt(i)
                                    }
                                }
                            }
                            // Only the last two positions are redrawn; e.g. for [a, b, new, add],
                            // startPosition is 2 and 2 items refresh.
                            val startPosition = it.items.size - 2
                            it.notifyItemRangeChanged(startPosition, it.items.size - startPosition)
                        }
                    }
                }

                "deletePhoto" -> {
                    uploadResult.attachment?.let {
                        DisplayUtils.currentUser?.photoList?.remove(it)
                        // A single pass records whether an add button exists and the position of
                        // the deleted id.
                        var needAddBtn = false
                        var deletedPosition = -1
                        activity.photoAdapter?.let {
                            for (i in 0 until it.items.size) {
                                if ((it.items[i] as Attachment).isAddBtn)
                                    needAddBtn = true
                                if ((it.items[i] as Attachment).id == uploadResult.attachment!!.id)
                                    deletedPosition = i
                            }
                            it.items.removeAt(deletedPosition)
                            // A full grid had no add button, so one is appended and every position
                            // from the deleted one onward is refreshed. Otherwise a single removal
                            // is announced.
                            if (!needAddBtn) {
                                it.items.add(Attachment(isAddBtn = true))
                                it.notifyItemRangeChanged(deletedPosition, it.items.size - deletedPosition)
                            } else {
                                it.notifyItemRangeRemoved(deletedPosition, 1)
                            }
                        }
                    }
                }
            }
            // RESULT_OK is set for any successful state, including flags other than the two
            // handled above.
            activity.setResult(Activity.RESULT_OK)
        } else {
            // Failures are logged and their message, if any, is shown as a toast.
            LoggerHolder.getLogger().error(uploadResult.msg, true)
            uploadResult.msg?.let {
                activity.toast(it)
            }
        }
    }
}
