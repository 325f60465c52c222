/*
 * Attachment metadata that travels through Android Parcels. writeToParcel writes all ten
 * properties in declaration order, and Creator.createFromParcel reads them back by position, so a
 * field change must be made in both places in the same order. CREATOR hands the Creator to the
 * framework.
 */
package com.td.transdr.model.bin

import android.os.Parcel
import android.os.Parcelable

data class Attachment(
    var id: String = "",
    var businessId: String? = null,
    var attachmentName: String? = null,
    var attachmentType: String? = null,
    var filePath: String? = null,
    var compressionFilePath: String? = null,
    var createDatetime: Long = 0,
    var whetherPending: Boolean = true,
    var localFilePath: String? = null,
    var isAddBtn: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(businessId)
        parcel.writeString(attachmentName)
        parcel.writeString(attachmentType)
        parcel.writeString(filePath)
        parcel.writeString(compressionFilePath)
        parcel.writeLong(createDatetime)
        // Booleans are written as 1 or 0 and read back as != 0, so any nonzero int restores true.
        parcel.writeInt(if (whetherPending) 1 else 0)
        parcel.writeString(localFilePath)
        parcel.writeInt(if (isAddBtn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // readString()!! throws if the parcel holds a null id; writeToParcel always writes
            // one, because id is non-null.
            return Attachment(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}
