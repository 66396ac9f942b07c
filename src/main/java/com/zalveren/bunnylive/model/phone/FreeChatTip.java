/*
 * Carries a single tip string, built either from a raw byte body or from a Parcel. When parcelled,
 * it writes only that string back.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.util.ByteUtil;

public class FreeChatTip implements Parcelable {

    private String message_tip;

    public String getMessage_tip() {
        return message_tip;
    }

    public void setMessage_tip(String message_tip) {
        this.message_tip = message_tip;
    }

    public FreeChatTip(byte[] data) {
        // Decodes the text from offset 0, passing 512 to ByteUtil.getString. The rest of the array
        // is ignored.
        this.message_tip = ByteUtil.getString(data, 0, 512);
    }

    protected FreeChatTip(Parcel in) {
        // Reads back the one string that writeToParcel wrote.
        this.message_tip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message_tip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeChatTip> CREATOR = new Creator<FreeChatTip>() {
        @Override
        public FreeChatTip createFromParcel(Parcel source) {
            return new FreeChatTip(source);
        }

        @Override
        public FreeChatTip[] newArray(int size) {
            return new FreeChatTip[size];
        }
    };
}
