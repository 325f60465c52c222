/*
 * Holds a string id plus an optional country_id and name, and implements Parcelable by hand so an
 * instance can be passed between Android components through a Parcel.
 */
package com.td.transdr.model.bin.common

import android.os.Parcel
import android.os.Parcelable

data class State(
    var id: String = "",
    var country_id:String? = null,
    var name: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            // Fields are read back in the same order that writeToParcel writes them; id is never
            // null when it is written, so the !! holds.
            return State(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(country_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }


}
