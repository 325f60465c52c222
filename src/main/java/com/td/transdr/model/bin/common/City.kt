/*
 * Holds a city record (id, state_id, name) and parcels it as three strings in a fixed order that
 * CREATOR reads back.
 */
package com.td.transdr.model.bin.common

import android.os.Parcel
import android.os.Parcelable

data class City(
        var id: String = "",

        var state_id: String? = null,

        var name: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel, since a Parcel keeps no field names and
        // swapped lines would mix up fields.
        parcel.writeString(this.id)
        parcel.writeString(this.state_id)
        parcel.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                // id is never null in this class, so a parcel written by writeToParcel has a
                // string here for the !! to accept.
                return City(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String = "City(id=$id, state_id=$state_id, name=$name)"

}
