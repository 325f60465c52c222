/*
 * Blocked-user entry that can cross Parcels. writeToParcel and Creator.createFromParcel must keep
 * the same field order: id, userName, then approveOrBlock written as 1 or 0.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class BlockedUser(
    var id:String = "",
    var userName:String? = null,
    var approveOrBlock:Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userName)
        parcel.writeInt(if (approveOrBlock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlockedUser> {
        override fun createFromParcel(parcel: Parcel): BlockedUser {
            // A null id in the parcel makes readString()!! throw, and approveOrBlock is true for
            // any nonzero int.
            return BlockedUser(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BlockedUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockedUser> = Creator()
    }
}
