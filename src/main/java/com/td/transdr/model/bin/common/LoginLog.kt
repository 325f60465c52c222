/*
 * Stores one user's login record (account, password, remember-me flag, activity time, an IN or OUT
 * status, a sync flag and a localUserInfo string) and parcels it in a fixed field order. Booleans
 * travel as ints 1 or 0. The nested UserInfo keeps a set of transSexs, parcels it as a count
 * followed by each string, and formats it as a comma-separated label.
 */
package com.td.transdr.model.bin.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringDef

data class LoginLog(
        var userId: String = "",
        var accountNum: String? = null,
        var password: String? = null,
        var rememberMe: Boolean = false,
        var activeDatetime: String? = null,
        var loginStatus: String? = null,
        var rongMsgSynced: Boolean = false,
        var localUserInfo: String? = null

) : Parcelable {

    companion object {
        /**
         * These are the allowed loginStatus values, and lint checks them through the LoginStatus
         * annotation.
         */
        const val LOGIN_STATUS_IN = "IN"
        const val LOGIN_STATUS_OUT = "OUT"

        @JvmField
        val CREATOR: Parcelable.Creator<LoginLog> = object : Parcelable.Creator<LoginLog> {
            override fun createFromParcel(parcel: Parcel) = LoginLog(
                    parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString())

            override fun newArray(size: Int): Array<LoginLog?> = arrayOfNulls(size)
        }
    }

    @StringDef(LOGIN_STATUS_IN, LOGIN_STATUS_OUT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginStatus

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.userId)
        parcel.writeString(this.accountNum)
        parcel.writeString(this.password)
        parcel.writeInt(if (this.rememberMe) 1 else 0)
        parcel.writeString(this.activeDatetime)
        parcel.writeString(this.loginStatus)
        parcel.writeInt(if (this.rongMsgSynced) 1 else 0)
        parcel.writeString(this.localUserInfo)
    }

    data class UserInfo(
            var transSexs: Set<String> = mutableSetOf()
    ) : Parcelable {

        fun getSeekingSex(): String {
            // An empty set yields "All". Otherwise each entry plus ", " is appended and the last
            // two characters are cut, so {"A", "B"} becomes "A, B, " and then "A, B".
            if (transSexs.isEmpty()) {
                return "All"
            } else {
                val sb = StringBuilder()
                for (transSex in transSexs) {
                    sb.append(transSex).append(", ")
                }
                return sb.toString().substring(0, sb.toString().length - 2)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val sizeTransSexs = transSexs.size
            // The count goes first so that createFromParcel knows how many strings to read.
            parcel.writeInt(sizeTransSexs)
            for (eachTransSex in transSexs) {
                parcel.writeString(eachTransSex)
            }
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): UserInfo {
                val sizeTranSexs = parcel.readInt()
                // LinkedHashSet keeps the strings in parcel order, which is the set's iteration
                // order at write time.
                val transSexs = LinkedHashSet<String?>(sizeTranSexs)
                for (i in 0 until sizeTranSexs) {
                    transSexs.add(parcel.readString())
                }
                return UserInfo(transSexs as Set<String>)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

}
