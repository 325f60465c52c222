/*
 * A Parcelable record for one comment on a post, holding the comment's text, time, check result
 * and read flag plus the commenter's profile fields. writeToParcel flattens all twelve fields in
 * declaration order, and CREATOR rebuilds the object by reading them back in that same order
 * through the primary constructor. Both lists must change together.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

/**
 * 说说评论数据
 */
data class LifeStyleComment(
        //记录编号
        var id: Long = 0,

        //说说ID
        var lifeStyleId: Long = 0,

        //评论内容
        var commentedContent: String? = null,

        /** 评论时间   */
        var commentedDatetime: String? = null,

        /** 审核结果 */
        var checkStatus: String? = null,

        /** 是否已读标志 */
        var whetherRead: Boolean = false,

        //评论人账号
        var userId: String? = null,

        //评论人头像
        var headPhotoPath: String? = null,

        //评论人用户名
        var userName: String? = null,
        //评论人年龄
        var age: Int = 0,

        //评论人性别
        var transSex: String? = null,

        //评论人VIP标识
        var vipFlag: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A Parcel stores no field names, so each write here must match the read at the same position
     * in createFromParcel. Adding, removing or reordering one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(lifeStyleId )
        dest.writeString(commentedContent)
        dest.writeString(commentedDatetime)
        dest.writeString(checkStatus)
        // Booleans are written as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt((if (whetherRead) 1 else 0))
        dest.writeString(userId)
        dest.writeString(headPhotoPath)
        dest.writeString(userName)
        dest.writeInt(age)
        dest.writeString(transSex)
        dest.writeInt((if (vipFlag) 1 else 0))
    }


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LifeStyleComment> {
            override fun createFromParcel(source: Parcel): LifeStyleComment {
                // Constructor arguments are positional and evaluated left to right, so the sixth
                // read, an int, becomes whetherRead and the tenth becomes age.
                return LifeStyleComment(source.readLong(), source.readLong(), source.readString(),
                        source.readString(),  source.readString(), source.readInt() != 0,
                        source.readString(), source.readString(),  source.readString(),
                        source.readInt(), source.readString(), source.readInt() != 0)
            }

            // Gives an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<LifeStyleComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
