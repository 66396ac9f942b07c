/*
 * Holds the summary of a finished voice broadcast, built from a raw byte buffer and passed between
 * screens as a Parcelable. The init block reads three ints from the buffer. name, photo and bg
 * start empty and are filled by callers. The parcel constructor runs init on the restored buffer
 * first and then overwrites the fields, so its read order must mirror writeToParcel.
 */
package com.zalveren.bunnylive.voice.entity

import android.os.Parcel
import android.os.Parcelable
import com.zalveren.bunnylive.util.ByteUtil

/**
 *voice 下播获取信息
 */
data class VoiceEndLive(var buffer: ByteArray?) : Parcelable {
    var name =""
    var photo =""
    var duration:Int = 0
    var count =""
    var IDx:Int = 0
    var bg=""
    /**
     * Not parceled, but init recomputes it from the buffer; IDx 0 gives true.
     */
    var mUnusual = false


    init {
        // Offsets 0, 8 and 12 each hold an int; count keeps the third as text, e.g. 37 becomes
        // "37".
        IDx = ByteUtil.getInt(buffer, 0)
        duration = ByteUtil.getInt(buffer, 8)
        count = ByteUtil.getInt(buffer, 12).toString() + ""
        if (IDx == 0) {
            mUnusual = true
        }
    }


    constructor(parcel: Parcel) : this(parcel.createByteArray()) {
        name = parcel.readString()!!
        photo = parcel.readString()!!
        duration = parcel.readInt()
        count = parcel.readString()!!
        IDx = parcel.readInt()
        bg = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(buffer)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeInt(duration)
        parcel.writeString(count)
        parcel.writeInt(IDx)
        parcel.writeString(bg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceEndLive> {
        override fun createFromParcel(parcel: Parcel): VoiceEndLive {
            return VoiceEndLive(parcel)
        }

        override fun newArray(size: Int): Array<VoiceEndLive?> {
            return arrayOfNulls(size)
        }
    }

}
