/*
 * Holds one lifestyle post with its author details and counters, and packs it into an Android
 * Parcel so it can pass between components. A Parcel stores values by position with no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * and with the same types.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class LifeStyle(
        var id: Long = 0,
        var lifeStyleContent: String? = null,
        var lifeStylePhotos: String? = null,
        var checkStatus: String? = null,
        var postedDatetime: String? = null,
        var userId: String? = null,
        var age: Int = 0,
        var headPhotoPath: String? = null,
        var approveOrBlock: Boolean = false,
        var commentsTotal: Int = 0,
        var hasLiked: Boolean = false,
        var likesTotal: Int = 0,
        var transSex: String? = null,
        var userName: String? = null,
        var verifiedStatus:String? = null,
        var vipFlag : Boolean =false,
        var deletePhotoList: MutableList<String>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(lifeStyleContent)
        writeString(lifeStylePhotos)
        writeString(checkStatus)
        writeString(postedDatetime)
        writeString(userId)
        writeInt(age)
        writeString(headPhotoPath)
        // Each Boolean is written as Int 1 or 0, and the reader turns any nonzero Int back into
        // true.
        writeInt((if (approveOrBlock) 1 else 0))
        writeInt(commentsTotal)
        writeInt((if (hasLiked) 1 else 0))
        writeInt(likesTotal)
        writeString(transSex)
        writeString(userName)
        writeString(verifiedStatus)
        writeInt((if (vipFlag) 1 else 0))
        // A null list is allowed here, and createStringArrayList reads it back as null.
        writeStringList(deletePhotoList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeStyle> = object : Parcelable.Creator<LifeStyle> {
            // Values are passed to the constructor by position, so this order must match both the
            // property declarations and the write order above.
            override fun createFromParcel(source: Parcel): LifeStyle = LifeStyle(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    0 != source.readInt(),
                    source.readInt(),
                    0 != source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    0 != source.readInt(),
                    source.createStringArrayList()
            )
            override fun newArray(size: Int): Array<LifeStyle?> = arrayOfNulls(size)
        }
    }
}
