/*
 * Binds post comments to rows in a RecyclerView. Each row shows a square avatar loaded from a
 * thumbnail address, the author's name, the comment text and a time label. The adapter reads only
 * its public comments list, so whatever fills that list decides what is shown. The time label
 * comes from parsing the stored text and choosing a format by age: clock time today, Yesterday, a
 * weekday, or a day-month date with the year added when it differs from the current one.
 */
package app.lifestyle.detail

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarViewHolder
import app.cropper.ClickHandler
import util.getFileExtension as fileExtension
import app.util.toMonthShort
import app.util.toStringMM
import app.util.toWeekDayShort
import coil.load
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DateFormats
import app.ui.binding.LayoutCommentListItemBinding
import com.td.transdr.model.bin.LifeStyleComment
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The activity supplies the layout inflater, the rounded-corner transformation and the click
 * target. imageSize is the avatar side, applied on every bind.
 */
class LifestyleCommentAdapter(
    private val activity: LifestyleDetailActivity,
    private val context: Context?,
    private val imageSize: Int
) : RecyclerView.Adapter<AvatarViewHolder>() {

    /**
     * Nothing in this adapter calls a notify method, so code that changes this list must notify
     * the RecyclerView itself.
     */
    val comments: ArrayList<LifeStyleComment> = ArrayList()

    /**
     * Everything except the avatar size is bound inside context?.let. With a null context, a
     * recycled row keeps the image, texts and click listener of the comment it showed before.
     */
    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val binding = holder.binding as LayoutCommentListItemBinding
        // Width and height are reset on each bind, so every avatar is an imageSize square whatever
        // the layout file sets.
        var lp = binding.acivAvatar.layoutParams as ConstraintLayout.LayoutParams
        lp.height = imageSize
        lp.width = imageSize
        binding.acivAvatar.layoutParams = lp

        val entity = comments[position]
        context?.let {
            // thumbnail address: path + "!t" + suffix + "." + extension
            val url = StringBuilder("https://photos.example/").run {
                append(entity.headPhotoPath)
                // With no thumbnail suffix, or a photo path with no extension, the plain path is
                // loaded instead of a thumbnail.
                val thumbnailSuffix = AppHelper.smallImageSize
                if (thumbnailSuffix != null) {
                    val extension = fileExtension(entity.headPhotoPath)
                    if (!extension.isNullOrEmpty()) {
                        append("!t")
                        append(thumbnailSuffix)
                        append(".")
                        append(extension)
                    }
                }
                toString()
            }
            // Coil shows the placeholder while loading and the default avatar if the request
            // fails. The loaded image is rounded with the activity's transformation.
            binding.acivAvatar.load(url) {
                placeholder(R.drawable.pic_rect_default)
                error(R.drawable.ic_grid_avatar_default)
                transformations(activity.mLifeStyleLikeRoundedCornersTransformation)
                crossfade(true)
            }
            binding.acivAvatar.setOnClickListener(ClickHandler(6, entity, activity))

            binding.actvUsername.text = entity.userName
            binding.actvComment.text = entity.commentedContent
            // The label is cleared first so that a reused row doesn't keep an old time when this
            // comment's commentedDatetime is null.
            binding.actvCommentTime.text = null

            entity.commentedDatetime?.let {
                // The stored text is read as Los Angeles wall-clock time, while the Calendar
                // fields below use the device's default zone, so the label shows local time. Text
                // that doesn't match the pattern makes parse throw ParseException, and nothing
                // here catches it.
                val timeformatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val dayforTimeZone = DateFormats.dateOnlyFormat
                timeformatter.timeZone = TimeZone.getTimeZone("America/Los_Angeles")

                var formattedTime: String? = null

                timeformatter.parse(it)?.time?.let { timeInMills ->

                    val now = Calendar.getInstance()
                    val yearNow = now.get(Calendar.YEAR)
                    val dayNow = now.get(Calendar.DAY_OF_MONTH)
                    val dayOfWeekNow =
                        now.get(Calendar.DAY_OF_WEEK) - 1 // 本周的第几天 回来的是1：周日, 2：周一 ... 7：周六, 现要改为0开始

                    val date = Calendar.getInstance()
                    date.time = Date(timeInMills)
                    val year = date.get(Calendar.YEAR)
                    // Calendar.MONTH starts at 0, so adding 1 gives 1 to 12 for toMonthShort.
                    val month = date.get(Calendar.MONTH) + 1
                    val day = date.get(Calendar.DAY_OF_MONTH)
                    val dayOfWeek = date.get(Calendar.DAY_OF_WEEK) - 1 // 本周的第几天 回来的是1：周日, 2：周一 ... 7：周六, 现要改为0开始
                    val hour = date.get(Calendar.HOUR_OF_DAY)
                    val minute = date.get(Calendar.MINUTE)

                    // A time slightly in the future gives a negative age, which falls into the
                    // under-two-days branch.
                    val countTimeMill = System.currentTimeMillis() - timeInMills

                    // Within two days, the label is picked by day of month: today's gives clock
                    // time, the previous day's gives Yesterday, and anything else gives the
                    // weekday. At 08:00, a comment from 47 hours earlier is two calendar days
                    // back, so it shows weekday and time.
                    if (countTimeMill < DateFormats.twoDaysMillis) {
                        // The hour is appended without padding, so a comment at 9:05 today reads
                        // 9, a colon, then toStringMM of 5.
                        if (day == dayNow) { //今天
                            formattedTime = StringBuilder().run {
                                append(hour.toString())
                                append(":")
                                append(minute.toStringMM())
                                toString()
                            }
                        } else { //昨天
                            // Calendar handles month ends here: on the 1st, yesterday's day number
                            // is the last day of the previous month.
                            val yesterday = Calendar.getInstance()
                            yesterday.add(Calendar.DAY_OF_MONTH, -1)
                            if (day == yesterday.get(Calendar.DAY_OF_MONTH)) formattedTime = StringBuilder().run {
                                append("Yesterday ")
                                append(hour.toString())
                                append(":")
                                append(minute.toStringMM())
                                toString()
                            } else { //周几
                                formattedTime = StringBuilder().run {
                                    append(dayOfWeek.toWeekDayShort())
                                    append(" ")
                                    append(hour.toString())
                                    append(":")
                                    append(minute.toStringMM())
                                    toString()
                                }
                            }
                        }
                    } else {
                        if (countTimeMill < DateFormats.oneWeekMillis) { //一个星期内显示，周几 09:00
                            // Within a week, the weekday is shown only if that day is earlier in
                            // the week than today's; Sunday counts as 0. If today is Wednesday
                            // (3), last Friday (5) gets a date instead.
                            if (dayOfWeek < dayOfWeekNow) {
                                //成为 周几 小时：分钟
                                formattedTime = StringBuilder().run {
                                    append(dayOfWeek.toWeekDayShort())
                                    append(" ")
                                    append(hour.toString())
                                    append(":")
                                    append(minute.toStringMM())
                                    toString()
                                }
                            } else {
                                // The date form is day number, short month and time. For day 3 of
                                // month 5 at 14:07 it gives 3, a space, 5.toMonthShort(), a space,
                                // then 14, a colon and 7.toStringMM().
                                formattedTime = if (year == yearNow) { //今年
                                    StringBuilder().run {
                                        append(day)
                                        append(" ")
                                        append(month.toMonthShort())
                                        append(" ")
                                        append(hour)
                                        append(":")
                                        append(minute.toStringMM())
                                        toString()
                                    }
                                } else { //不是今年
                                    StringBuilder().run {
                                        append(day)
                                        append(" ")
                                        append(month.toMonthShort())
                                        append(", ")
                                        append(year)
                                        append(" ")
                                        append(hour)
                                        append(":")
                                        append(minute.toStringMM())
                                        toString()
                                    }
                                }
                            }
                        } else {
                            // Beyond a week the date form is always used, with a comma and the
                            // year inserted after the month when the comment's year isn't the
                            // current one.
                            formattedTime = if (year == yearNow) { //今年
                                StringBuilder().run {
                                    append(day)
                                    append(" ")
                                    append(month.toMonthShort())
                                    append(" ")
                                    append(hour)
                                    append(":")
                                    append(minute.toStringMM())
                                    toString()
                                }
                            } else { //不是今年
                                StringBuilder().run {
                                    append(day)
                                    append(" ")
                                    append(month.toMonthShort())
                                    append(", ")
                                    append(year)
                                    append(" ")
                                    append(hour)
                                    append(":")
                                    append(minute.toStringMM())
                                    toString()
                                }
                            }
                        }
                    }
                }
                binding.actvCommentTime.text = formattedTime
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. The binding kept in the
     * holder is cast back to this layout's binding on bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = activity.layoutInflater
            .inflate(R.layout.layout_comment_list_item, parent, false)
        return AvatarViewHolder(LayoutCommentListItemBinding.bind(view))
    }

    override fun getItemCount(): Int = comments.size
}
