/*
 * Handles clicks for many screens through one listener whose integer id picks a branch, and each
 * branch casts both references to the types it expects. A mismatch between id and arguments throws
 * only when the view is clicked, not at construction. Branches either start screens through
 * Intents with named extras, return a result to the calling activity, or forward the state of a
 * picker or dialog to a nullable callback, where a null callback makes the click do nothing.
 * Branch 14 also updates a list adapter's selection and may start coroutine loads on the dialog's
 * lifecycle scope.
 */
package app.cropper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import app.dialog.AgeRangePicker
import app.dialog.ChipSelectorView
import app.dialog.CountryLoadContinuation
import app.dialog.InputDialog
import app.dialog.LazyHolderC
import app.dialog.LocationDialog
import app.dialog.SinglePickerView
import app.dialog.StateLoadContinuation
import app.friend.UserListAdapter
import app.friend.ProfileFragment
import app.friend.UserListFragment
import app.ui.binding.UserListBinding
import helpers.ImageUrlHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.common.image.Album
import com.td.transdr.common.image.Photograph
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.LifeStyleComment
import com.td.transdr.model.bin.LifeStyleLike
import com.td.transdr.model.bin.User
import com.td.transdr.ui.album.AlbumListActivity
import com.td.transdr.ui.album.PhotoListActivity
import com.td.transdr.ui.friend.FriendProfileActivity
import com.td.transdr.ui.friend.PhotoViewerActivity
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import com.td.transdr.ui.user.edit.PhotoViewerMineActivity
import com.td.transdr.ui.user.verify.VerifyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.FileLogger

/**
 * Shared click listener; [sourceId] selects which handler runs and how
 * [targetRef] and [extraRef] are interpreted.
 */
class ClickHandler(
    val sourceId: Int,
    val targetRef: Any?,
    val extraRef: Any?
) : View.OnClickListener {
    /**
     * The clicked view is read only by branch 14, which requires it to be a radio button.
     */
    override fun onClick(v: View?) {
        when (sourceId) {
            0 -> {
                // Branch 0 logs the album name, then launches the activity's pickImageLauncher
                // with the album as input.
                val album = targetRef as Album
                val activity = extraRef as AlbumListActivity
                val logger = SharedLazyHolder.lazyValue.value as FileLogger
                ImageUrlHelper.logConcat("Click ", album.name, logger)
                activity.pickImageLauncher.launch(album)
            }

            1 -> {
                val photograph = targetRef as Photograph
                val activity = extraRef as PhotoListActivity
                // Branch 1 returns the tapped photograph as a one-element list inside a Bundle
                // under "photographList", and stores that Bundle as an extra under the same key,
                // so the receiver must unwrap the Bundle first; onBackClick then leaves the
                // screen.
                val result = Intent()
                val args = Bundle()
                args.putParcelableArrayList("photographList", arrayListOf(photograph))
                result.putExtra("photographList", args)
                activity.setResult(Activity.RESULT_OK, result)
                activity.onBackClick()
            }

            2 -> {
                val binding = targetRef as UserListBinding
                val fragment = extraRef as UserListFragment
                // Branch 2 sets exactly one flag from the status string; only a status other than
                // "verified" or "pending" opens VerifyActivity, and only while the fragment is
                // attached. With no current user no flag is set, yet the banner below is hidden in
                // every case.
                val mUser = DisplayUtils.currentUser
                if (mUser != null) {
                    val verifiedStatus = mUser.verifiedStatus
                    if (verifiedStatus == "verified") {
                        fragment.verifiedShown = true
                    } else {
                        if (verifiedStatus == "pending") {
                            fragment.pendingShown = true
                        } else {
                            fragment.unverifiedShown = true
                            val context = fragment.activity
                            if (context != null) {
                                fragment.startActivity(
                                    Intent(
                                        context,
                                        VerifyActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
                binding.verifyBanner.visibility = View.GONE
            }

            3 -> {
                val fragment = targetRef as UserListFragment
                val friendUser = extraRef as User
                // Branch 3 opens the friend's profile with the user under "mUser"; a detached
                // fragment (null activity) makes the click do nothing.
                val context = fragment.activity
                if (context != null) {
                    val intent = Intent(context, FriendProfileActivity::class.java)
                    intent.putExtra("mUser", friendUser)
                    fragment.startActivity(intent)
                }
            }

            4 -> {
                val fragment = targetRef as ProfileFragment
                val attachment = extraRef as Attachment
                // Branch 4 shows the user's own attachment under "mCurAttachment", started from
                // the host activity rather than the fragment.
                val context = fragment.activity
                if (context != null) {
                    val intent = Intent(context, PhotoViewerMineActivity::class.java)
                    intent.putExtra("mCurAttachment", attachment)
                    context.startActivity(intent)
                }
            }

            5 -> {
                val adapter = targetRef as PhotoAdapter
                val id = extraRef as String
                // The generic cast is erased at runtime, so a mismatched function type fails only
                // when it is invoked. A null callback makes the click a no-op.
                val callback = adapter.onItemClick as Function1<String, Unit>?
                callback?.invoke(id)
            }

            6 -> {
                val comment = targetRef as LifeStyleComment
                val activity = extraRef as LifestyleDetailActivity
                // Branch 6 opens a profile only for someone other than the current user, building
                // a minimal User from the comment's fields; a null userId becomes an empty id.
                // Example: comment userId "42", current id "7" opens the profile for "42"; with no
                // current user any non-null userId opens.
                if (comment.userId != DisplayUtils.currentUser?.id) {
                    val mUser = User()
                    mUser.id = comment.userId ?: ""
                    mUser.userName = comment.userName
                    mUser.transSex = comment.transSex
                    mUser.age = comment.age
                    mUser.headPhotoPath = comment.headPhotoPath
                    mUser.vipFlag = comment.vipFlag
                    val intent = Intent(activity, FriendProfileActivity::class.java)
                    intent.putExtra("mUser", mUser)
                    activity.startActivity(intent)
                }
            }

            7 -> {
                val like = targetRef as LifeStyleLike
                val activity = extraRef as LifestyleDetailActivity
                // Branch 7 does the same as branch 6 for a like entry.
                if (like.userId != DisplayUtils.currentUser?.id) {
                    val mUser = User()
                    mUser.id = like.userId ?: ""
                    mUser.userName = like.userName
                    mUser.transSex = like.transSex
                    mUser.age = like.age
                    mUser.headPhotoPath = like.headPhotoPath
                    mUser.vipFlag = like.vipFlag
                    val intent = Intent(activity, FriendProfileActivity::class.java)
                    intent.putExtra("mUser", mUser)
                    activity.startActivity(intent)
                }
            }

            8 -> {
                val photoPath = targetRef as String
                val activity = extraRef as LifestyleDetailActivity
                // Branch 8 passes a one-element list whose only entry is also the current photo,
                // plus the activity's lifeStyle.
                val photo = PhotoViewerActivity.PhotoEntity(photoPath)
                val photoList = ArrayList<PhotoViewerActivity.PhotoEntity>()
                photoList.add(photo)
                val intent = Intent(activity, PhotoViewerActivity::class.java)
                intent.putParcelableArrayListExtra("mPhotoList", photoList)
                intent.putExtra("mCurPhoto", photo)
                intent.putExtra("mLifestyle", activity.lifeStyle)
                activity.startActivity(intent)
            }

            9 -> {
                val adapter = targetRef as PhotoAdapter
                val attachment = extraRef as Attachment
                // Branch 9 is branch 5 with an Attachment argument, so the same late failure on a
                // mismatched callback type applies.
                val callback = adapter.onItemClick as Function1<Attachment, Unit>?
                callback?.invoke(attachment)
            }

            10 -> {
                val callback = targetRef as Function1<String, Unit>?
                val picker = extraRef as AgeRangePicker
                // Branch 10 formats the age range; minAge 18 and maxAge 30 give "18 - 30".
                callback?.invoke(picker.minAge.toString() + " - " + picker.maxAge)
            }

            11 -> {
                val callback = targetRef as Function1<List<String?>?, Unit>?
                val selector = extraRef as ChipSelectorView
                // Branch 11 hands the currently selected tags to the callback as a List.
                callback?.invoke(selector.selectedTags.toList())
            }

            12 -> {
                val dialog = targetRef as InputDialog
                val callback = extraRef as Function2<AppCompatEditText?, String?, Unit>?
                val inputField = dialog.inputField
                // Branch 12 reads the text when the click happens; the callback receives the field
                // itself as well as the text.
                val text = inputField.text.toString()
                callback?.invoke(inputField, text)
            }

            13 -> {
                val callback = targetRef as Function3<String?, String?, String?, Unit>?
                val locationDialog = extraRef as LocationDialog
                // Branch 13 passes the current country, state and city, any of which may be null.
                callback?.invoke(
                    locationDialog.selectedCountry,
                    locationDialog.selectedState,
                    locationDialog.selectedCity
                )
            }

            14 -> {
                val adapter = targetRef as UserListAdapter
                val dialog = extraRef as LocationDialog
                // Branch 14 expects the button's tag to be its position as an integer string; a
                // non-numeric tag throws. An unchecked button only refreshes the list.
                val rb = v as AppCompatRadioButton
                if (rb.isChecked()) {
                    // Tapping the row that is already selected returns at once, skipping the
                    // refresh at the end.
                    if (rb.getTag().toString().toInt() == adapter.selectedPosition) {
                        return
                    }
                    val position = rb.getTag().toString().toInt()
                    adapter.selectedPosition = position
                    val filterType: Int
                    val itemList: MutableList<String?>?
                    filterType = adapter.filterType
                    itemList = adapter.itemList
                    // A filterType of 1, 2 or 3 picks country, state or city handling; any other
                    // value just records the position and refreshes.
                    when (filterType) {
                        1 -> {
                            val newCountry: String?
                            newCountry = itemList!!.get(position)
                            val __fileLogger = LazyHolderC.lazyValue.value as FileLogger
                            FileLogger.debug(
                                __fileLogger, "countryItemClick newCountry:" + newCountry + ", oldCountry:" + dialog.selectedCountry
                            )

                            // A reload starts only when the country actually changes, on the main
                            // dispatcher within the dialog's lifecycle scope; with no scope
                            // nothing loads, though selectedPosition has already moved.
                            if (newCountry != dialog.selectedCountry) {
                                val scope: CoroutineScope? = dialog.lifecycleScope
                                if (scope != null) {
                                    scope.launch(Dispatchers.Main, block = CountryLoadContinuation(dialog, newCountry, null) as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }

                        2 -> {
                            val newState: String?
                            newState = itemList!!.get(position)
                            val __fileLogger = LazyHolderC.lazyValue.value as FileLogger
                            FileLogger.debug(
                                __fileLogger, "stateItemClick newState:" + newState + ", oldState:" + dialog.selectedState
                            )

                            // Same as the country case: reload only on a changed state, and only
                            // if the dialog has a scope.
                            if (newState != dialog.selectedState) {
                                val scope: CoroutineScope? = dialog.lifecycleScope
                                if (scope != null) {
                                    scope.launch(Dispatchers.Main, block = StateLoadContinuation(dialog, newState, null) as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }

                        3 -> {
                            val newCity: String?
                            newCity = itemList!!.get(position)
                            // City choice takes effect at once with no load. A null entry shows
                            // dialog.allCitiesText while selectedCity stays null.
                            dialog.selectedCity = newCity
                            val totalCity: String
                            totalCity = if (newCity != null) newCity else dialog.allCitiesText
                            dialog.cityMenu.setValue(totalCity)
                            val __fileLogger = LazyHolderC.lazyValue.value as FileLogger
                            ImageUrlHelper.logConcat("点击City:", dialog.selectedCity, __fileLogger)
                        }
                    }
                }
                // Redraws every row so that only the button at selectedPosition appears checked.
                adapter.notifyDataSetChanged()
            }

            else -> {
                // Any sourceId not listed above, including negative ones, is treated as a
                // single-value picker whose selectedValue goes to the callback.
                val callback = targetRef as Function1<String?, Unit>?
                val picker = extraRef as SinglePickerView
                callback?.invoke(picker.selectedValue)
            }
        }
    }
}
