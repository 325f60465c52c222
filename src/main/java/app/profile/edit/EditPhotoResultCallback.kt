/*
 * Receives the results of the photo-editing activity's launchers, with requestType telling how to
 * read the untyped result. A camera or gallery result yields a file path that is handed to the
 * crop launcher. The crop result then comes back here as a path string, which starts an upload
 * through addPhotoAction with a progress circle.
 */
package app.profile.edit

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.td.transdr.common.image.Photograph
import com.td.transdr.ui.user.edit.EditPhotoActivity
import com.td.transdr.viewmodel.addPhotoAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class EditPhotoResultCallback(
    private val activity: EditPhotoActivity,
    private val requestType: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (requestType) {
            0 -> { // 拍照完成
                // A camera result must be a non-null Boolean, because a cast of null to Boolean
                // throws. The progress circle is closed whether or not a photo was taken.
                val it = result as Boolean
                activity.cancelProgressCircle()

                if (it) {
                    // Returns without cropping if the activity has no photoFile.
                    val path = activity.photoFile?.path ?: return
                    activity.cropImageLauncher.launch(path)
                }
            }
            1 -> { // 相册选择图片完成
                // A null result, as when the picker is closed without a choice, does nothing.
                val result2 = result as Photograph?
                result2?.let {
                    val path = it.path ?: return
                    activity.cropImageLauncher.launch(path)
                }
            }
            else -> { // 剪切图片完成
                // "CROP_ERROR" is the crop result's error marker, so no upload is started for it.
                val photo = result as String?
                if (photo == "CROP_ERROR") return
                LoggerHolder.getLogger().debug("uploadPhoto photo = $photo")
                photo?.let {
                    // Null or empty paths are skipped without an upload or a progress circle.
                    if (it.isNotEmpty()) {
                        val viewModel = activity.mUserViewModel
                        val file = File(it)
                        // The upload runs on Main in viewModelScope, so it is tied to the view
                        // model's lifetime rather than the activity's.
                        val job = viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = { viewModel.addPhotoAction(file) }
                        )
                        activity.showProgressCircle(activeJob = job)
                    }
                }
            }
        }
    }
}
