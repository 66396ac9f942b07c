package com.zalveren.bunnylive.model

import android.os.Parcel
import android.os.Parcelable

data class SignSuccessBean(
    var PrizeID: Int,
    var Icon: String,
    var PrizeName: String,
    var Content: String,
    var PrizeValue: Int,
    var SignDays: Int
) : Parcelable {
    /**
     * Field order must match createFromParcel exactly: one int, three strings, then two ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(PrizeID)
        parcel.writeString(Icon)
        parcel.writeString(PrizeName)
        parcel.writeString(Content)
        parcel.writeInt(PrizeValue)
        parcel.writeInt(SignDays)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignSuccessBean> {
        override fun createFromParcel(parcel: Parcel): SignSuccessBean {
            // Icon, PrizeName and Content are non-null, so they never arrive null here for the !!
            // reads.
            return SignSuccessBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignSuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
