/*
 * Holds a media id and a file path that can be passed through a Parcel.
 */
package com.td.transdr.common.image

import android.os.Parcel
import android.os.Parcelable
import parcelables.ParcelCreator

class Photograph(var id: Long? = null, var path: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes a 0 flag for a null id, or 1 followed by the id, then the path; the reader must use
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(path)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Photograph> = ParcelCreator(19) as Parcelable.Creator<Photograph>
    }
}
