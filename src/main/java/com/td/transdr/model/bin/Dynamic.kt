/*
 * Holds three optional flags for new friend, match and viewed-me activity and flattens them into a
 * Parcel. writeToParcel and createFromParcel must handle the flags in the same order.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class Dynamic(
    val hasNewFriendMe: Boolean? = false,
    val hasNewMatch:Boolean? = false,
    val hasNewViewedMe:Boolean? = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable flag is written as a presence marker followed by its value
        if (hasNewFriendMe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNewFriendMe) 1 else 0)
        }

        if (hasNewMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNewMatch) 1 else 0)
        }

        if (hasNewViewedMe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNewViewedMe) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dynamic> {
        override fun createFromParcel(parcel: Parcel): Dynamic {
            // Each flag is rebuilt by reading its marker first and reading its value only when the
            // marker is nonzero. For example, false was written as 1 then 0 and reads back as
            // false, while null was written as a single 0 and reads back as null without consuming
            // a second int.
            val dy = Dynamic(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
            return dy
        }

        override fun newArray(size: Int): Array<Dynamic?> {
            return arrayOfNulls(size)
        }
    }
}
