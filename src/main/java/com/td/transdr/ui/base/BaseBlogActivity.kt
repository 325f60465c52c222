/*
 * Sets up shared sizing for blog screens and posts comments through a dialog. onCreate converts
 * fixed dp sizes to pixels once, for icons, rounded image corners and a three-column grid.
 * Subclasses should read those fields only after calling super.onCreate, since lateinit ones are
 * unset before it. showCommentDialog opens an input dialog and sends the typed text on the IO
 * dispatcher. It then returns to Main to update the UI and report the outcome.
 */
package com.td.transdr.ui.base

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import coil.transform.RoundedCornersTransformation
import decoration.GridSpacingDecoration
import util.ViewUtils
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.viewmodel.LifestyleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseBlogActivity : BaseActivity() {
    lateinit var mRoundedCornersTransformation: RoundedCornersTransformation

    lateinit var mGridItemDecoration: GridSpacingDecoration
    var mLikeDrawableW: Int = 0
    var mLikeDrawableH: Int = 0
    var mCommentDrawableW: Int = 0
    var mCommentDrawableH: Int = 0

    val mLifestyleViewModel: LifestyleViewModel by viewModels()

    var mGridItemWH = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoundedCornersTransformation =
            RoundedCornersTransformation(ViewUtils.dpToPx(this, 2f))

        mLikeDrawableW = ViewUtils.dpToPx(this, 19.88f).toInt()
        mLikeDrawableH = ViewUtils.dpToPx(this, 16.00f).toInt()

        mCommentDrawableW = ViewUtils.dpToPx(this, 20.20f).toInt()
        mCommentDrawableH = ViewUtils.dpToPx(this, 16.00f).toInt()

        val itemSpace = ViewUtils.dpToPx(this, 8f).toInt()
        mGridItemWH = getGridItemWidth(DisplayUtils.screenWidth, 3, itemSpace)
        mGridItemDecoration = GridSpacingDecoration(3, itemSpace)
    }

    fun showCommentDialog(
        lifestyle: LifeStyle,
        position: Int,
        onResult: ((isOk: Boolean, lifestyle: LifeStyle, position: Int) -> Unit)? = null
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            val inputDialog =
                showInputDialog { inputView: AppCompatEditText, content: String ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            mLifestyleViewModel.commentLifeStyle(lifestyle.id, content)

                        withContext(Dispatchers.Main) {
                            if (result.isSuccess) {
                                inputView.setText("")
                                // Updates the in-memory count, and onResult receives this same
                                // lifestyle object.
                                lifestyle.commentsTotal++
                                cancelDialog()
                            } else {
                                result.msg?.apply {
                                    toast(this)
                                }
                            }

                            // Called for both success and failure, after the dialog or toast
                            // handling.
                            onResult?.invoke(result.isSuccess, lifestyle, position)
                        }
                    }
                }

            // Short wait before requesting the keyboard for the dialog's focus view.
            delay(200)
            showKeyboard(inputDialog.focusView)
        }
    }

    fun getGridItemWidth(screenWidth: Int, spanCount: Int, itemSpace: Int): Int {
        // Subtracts spanCount+1 gaps (both edges plus between columns) and splits the rest evenly
        // with truncating division; for example 1080 px, 3 spans and 24 px gaps give (1080-96)/3 =
        // 328.
        return (screenWidth - (spanCount + 1) * itemSpace) / spanCount
    }
}
