/*
 * Holds an id and an optional default head photo path, and writes both strings to a Parcel in that
 * order.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class GlobalConfig(var id: String = "",
                        var defaultHeadPhotoPath: String? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(defaultHeadPhotoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalConfig> {
        override fun createFromParcel(parcel: Parcel): GlobalConfig {
            // The non-null assertion expects the first string never to be null, which holds
            // because id is a non-null String when it is written.
            return GlobalConfig(
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GlobalConfig?> {
            return arrayOfNulls(size)
        }
    }

}
