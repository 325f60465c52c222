package app.lifestyle.detail

import com.td.transdr.model.bin.LifeStyleComment

/**
 * Orders a post's comments by their time ("yyyy-MM-dd HH:mm:ss", so text order is time order):
 * direction 1 puts the oldest first, any other value the newest first. Comments without a time
 * come first.
 */
class CommentComparator(private val direction: Int) : Comparator<LifeStyleComment> {
    override fun compare(a: LifeStyleComment, b: LifeStyleComment): Int {
        val byTime = compareValues(a.commentedDatetime, b.commentedDatetime)
        return if (direction == 1 || a.commentedDatetime == null || b.commentedDatetime == null) byTime else -byTime
    }
}
