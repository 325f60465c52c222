/*
 * Holds one user's settings record: search filters, several string fields, rejection and launch
 * timestamps, and two flags. It is passed between Android components as a Parcelable.
 * valuationDialogActive checks the current clock against whichever timestamp rejectType selects.
 * writeToParcel and CREATOR must handle the fields in the same order and with the same types, or
 * every later field is read wrongly.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class UserConfig(
    val id: Int = 1,
    var filterSeeking: String? = null,
    var filterAge: String? = null,
    var filterCountry: String? = null,
    var filterState: String? = null,
    var filterCity: String? = null,
    var chatUserIds: String? = null,
    var profileUserIds: String? = null,
    var hateTime: Long = 0,
    var lateTime: Long = 0,
    var welcomeMsgSend: Boolean = false,
    var photoOnly: Boolean = false,
    var freeLaunchHateTime: Long = 0,
    var freeLaunchLateTime: Long = 0,
    var rejectType: String? = null,
    var lastLikeProfileDate: String? = null,
    var likeProfileIds: String? = null,
    var lastLikeMomentDate: String? = null,
    var likeMomentIds: String? = null
) : Parcelable {

    /** 估值弹窗是否可弹出（不在 HATE/LATER 冷却期内）。 */
    fun valuationDialogActive(): Boolean {
        // Both the HATE and LATER checks use this single clock reading.
        val now = System.currentTimeMillis()
        // A null rejectType, or any other string, has no cooldown and returns true.
        return when (rejectType) {
            // Example: if hateTime was set three days ago, the difference is 259,200,000 ms, which
            // is below the threshold, so this returns false. A hateTime in the future makes the
            // difference negative, which also returns false.
            REJECT_HATE -> now - hateTime >= 518_400_000L // 6 天
            REJECT_LATER -> now - lateTime >= 86_400_000L // 1 天
            else -> true
        }
    }

    override fun describeContents() = 0

    /**
     * When adding a field, write it here and read it in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(filterSeeking)
        parcel.writeString(filterAge)
        parcel.writeString(filterCountry)
        parcel.writeString(filterState)
        parcel.writeString(filterCity)
        parcel.writeString(chatUserIds)
        parcel.writeString(profileUserIds)
        parcel.writeLong(hateTime)
        parcel.writeLong(lateTime)
        // Booleans are written as 1 or 0 ints and read back as true when the value is nonzero.
        parcel.writeInt(if (welcomeMsgSend) 1 else 0)
        parcel.writeInt(if (photoOnly) 1 else 0)
        parcel.writeLong(freeLaunchHateTime)
        parcel.writeLong(freeLaunchLateTime)
        parcel.writeString(rejectType)
        parcel.writeString(lastLikeProfileDate)
        parcel.writeString(likeProfileIds)
        parcel.writeString(lastLikeMomentDate)
        parcel.writeString(likeMomentIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfig> = object : Parcelable.Creator<UserConfig> {
            override fun createFromParcel(parcel: Parcel): UserConfig = UserConfig(
                id = parcel.readInt(),
                filterSeeking = parcel.readString(),
                filterAge = parcel.readString(),
                filterCountry = parcel.readString(),
                filterState = parcel.readString(),
                filterCity = parcel.readString(),
                chatUserIds = parcel.readString(),
                profileUserIds = parcel.readString(),
                hateTime = parcel.readLong(),
                lateTime = parcel.readLong(),
                welcomeMsgSend = parcel.readInt() != 0,
                photoOnly = parcel.readInt() != 0,
                freeLaunchHateTime = parcel.readLong(),
                freeLaunchLateTime = parcel.readLong(),
                rejectType = parcel.readString(),
                lastLikeProfileDate = parcel.readString(),
                likeProfileIds = parcel.readString(),
                lastLikeMomentDate = parcel.readString(),
                likeMomentIds = parcel.readString()
            )

            override fun newArray(size: Int): Array<UserConfig?> = arrayOfNulls(size)
        }

        /**
         * Stored in rejectType and matched in valuationDialogActive to choose the cooldown.
         */
        const val REJECT_HATE = "HATE"
        const val REJECT_LATER = "LATER"
    }
}
