/*
 * Holds one friendship record between an operating user and a target user, with timestamps and
 * read, match and block flags, and flattens it into a Parcel. The nine fields are written and read
 * by position, so both methods must list them in the same order.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class Friend(
    var id:Int = 0, //数据表Id(不是user id)
    var operateUserId:String? = null,//主动提示feeling的用户的Id,(user id)
    var friendUserId:String? = null,//被提示有feeling中的用户的Id,(user id)
    var operateDatetime:Long = 0L, //双向(Mutual Felling 提示时间成为朋友的时点)
    var latestChartDatetime:Long = 0L,//最后的Chatting的时间
    var whetherFriendRead:Boolean = false, //配对(匹配 成功/失败)的查看情况
    var friendReadDatetime:Long = 0L, //配对看时点
    var whetherMatched:Boolean = true, //匹配 成功/失败
    var whetherBlocked:Boolean = true//停止接收此人邮件
):Parcelable {
    /**
     * Booleans are written as the ints 1 or 0. Reordering or adding a field here without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(operateUserId)
        parcel.writeString(friendUserId)
        parcel.writeLong(operateDatetime)
        parcel.writeLong(latestChartDatetime)
        parcel.writeInt(if (whetherFriendRead) 1 else 0)
        parcel.writeLong(friendReadDatetime)
        parcel.writeInt(if (whetherMatched) 1 else 0)
        parcel.writeInt(if (whetherBlocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Friend> {
        override fun createFromParcel(parcel: Parcel): Friend {
            // Arguments follow the constructor's parameter order, which matches the write order.
            // The nullable user ids come back as null if they were written as null.
            return Friend(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls(size)
        }
    }
}
