/*
 * A Parcelable record for one like on a post, holding its time and read flag plus the liker's
 * profile fields. writeToParcel writes all ten fields in declaration order. CREATOR reads them
 * back in that same order through the primary constructor, so the two sequences must stay aligned.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

/**
 * 说说赞数据
 */
data class LifeStyleLike(
        //记录编号
        var id: Long = 0,
        //说说ID
        var lifeStyleId: Long = 0,
        /** 点赞时间   */
        var likeDatetime: String? = null,

        /** 是否已读标志 */
        var whetherRead: Boolean = false,

        //点赞人账号
        var userId: String? = null,
        //点赞人头像
        var headPhotoPath: String? = null,
        //点赞人用户名
        var userName: String? = null,
        //点赞人年龄
        var age: Int = 0,

        //点赞人性别
        var transSex: String? = null,

        //点赞人VIP标识
        var vipFlag: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is the format. It must mirror the read order in createFromParcel exactly, since
     * values are matched only by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(lifeStyleId )
        dest.writeString(likeDatetime)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt((if (whetherRead) 1 else 0))
        dest.writeString(userId)
        dest.writeString(headPhotoPath)
        dest.writeString( userName)
        dest.writeInt( age)
        dest.writeString(transSex)
        dest.writeInt((if (vipFlag) 1 else 0))
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LifeStyleLike> {
            override fun createFromParcel(source: Parcel): LifeStyleLike {
                // The fourth read, an int, fills whetherRead, and the eighth fills age, following
                // constructor order.
                return LifeStyleLike(source.readLong(), source.readLong(), source.readString(),  source.readInt() != 0,
                        source.readString(), source.readString(), source.readString(), source.readInt(), source.readString(), source.readInt() != 0 )
            }

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int): Array<LifeStyleLike?> {
                return arrayOfNulls(size)
            }
        }
    }
}
