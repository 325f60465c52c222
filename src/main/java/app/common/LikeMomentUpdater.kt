/*
 * Keeps a per-day record of liked moment ids in the user config. The stored date decides whether
 * today's ids are extended or replaced, the ids are kept as a comma-joined string, and the updated
 * config is written back through the repository on every call.
 */
package app.common

import com.td.transdr.common.DateFormats
import com.td.transdr.model.bin.UserConfig

import java.util.Date

/**
 * Records a liked moment for today and tells whether today's limit of liked moments is reached.
 */
class LikeMomentUpdater (val momentId:Long, private val userConfig: UserConfig, private val repository : UserConfigStore) {
    suspend fun update() : Boolean {
        val nowDate = DateFormats.dateOnlyFormat.format(Date())
        val previousDate = userConfig.lastLikeMomentDate
        var limitReached = false

        var likeMomentIds : MutableSet<String>
        if (previousDate == nowDate) {
            // Empty pieces are dropped because the stored string ends with a comma. For example,
            // "12," splits into "12" and "", and adding 34 stores "12,34," and returns true; an id
            // already present does not raise the count.
            likeMomentIds = userConfig.likeMomentIds?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet() ?: mutableSetOf()

            // At most two liked moments are recorded per day.
            if (likeMomentIds.size < 2) {
                likeMomentIds.add(momentId.toString())
            }
            limitReached = likeMomentIds.size >= 2

            val updateLikeMomentIds = StringBuilder()
            likeMomentIds.forEach {
                updateLikeMomentIds.append(it)
                updateLikeMomentIds.append(",")
            }
            userConfig.likeMomentIds = updateLikeMomentIds.toString()


        } else {
            // update data
            userConfig.lastLikeMomentDate = nowDate
            userConfig.likeMomentIds = momentId.toString()
        }

        repository.insert(userConfig)

        return limitReached

    }
}
