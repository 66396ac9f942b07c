/*
 * Sign-in prize result that Gson fills from capitalized JSON keys and that can be passed in a
 * Parcel. writeToParcel and createFromParcel must handle the six fields in the same order, with
 * ints and strings interleaved, or values land in the wrong properties.
 */
package com.zalveren.bunnylive.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SignSuccessBean(
    @SerializedName("PrizeID") var prizeID: Int,
    @SerializedName("Icon") var icon: String,
    @SerializedName("PrizeName") var prizeName: String,
    @SerializedName("Content") var content: String,
    @SerializedName("PrizeValue") var prizeValue: Int,
    @SerializedName("SignDays") var signDays: Int
) : Parcelable {
    /**
     * Write order is the contract createFromParcel reads back, so any new field must go at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(prizeID)
        parcel.writeString(icon)
        parcel.writeString(prizeName)
        parcel.writeString(content)
        parcel.writeInt(prizeValue)
        parcel.writeInt(signDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignSuccessBean> {
        override fun createFromParcel(parcel: Parcel): SignSuccessBean {
            // icon, prizeName and content are non-null, so they never arrive null here for the !!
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

        /**
         * Returns a null-filled array of the requested size for typed array unparceling.
         */
        override fun newArray(size: Int): Array<SignSuccessBean?> {
            return arrayOfNulls(size)
        }
    }
}
