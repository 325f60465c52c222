/*
 * Holds a country record with a sort name, a display name and a numeric phone code, and parcels
 * them as three strings plus one int in a fixed order that CREATOR reads back.
 */
package com.td.transdr.model.bin.common

import android.os.Parcel
import android.os.Parcelable

data class Country(

        var id: String = "",

        var sortname: String? = null,

        var name: String? = null,

        var phoneCode: Int = 0

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.sortname)
        parcel.writeString(this.name)
        // phoneCode is written last as an int, so createFromParcel must call readInt after the
        // three readString calls.
        parcel.writeInt(this.phoneCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // Arguments follow the constructor order id, sortname, name, phoneCode, which is
                // also the order writeToParcel uses.
                return Country(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String = "Country(id=$id, sortname=$sortname, name=$name, phoneCode=$phoneCode)"

}
