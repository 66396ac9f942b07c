/*
 * Gson-mapped push notification payload that can also travel between Android components as a
 * Parcelable. Gson fills the fields, with msgtype, serverid, roomid, useridx and pushtime mapped
 * onto renamed fields, and the class exposes only getters. writeToParcel and the Parcel
 * constructor copy all ten fields in one fixed order.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Push implements Parcelable {
	private int id;
	private int android;//是否android推送
	@SerializedName(value = "msgtype")
	private int msgType;//推送的类型

	@SerializedName(value = "serverid")
	private int serverId;//serverId
	@SerializedName(value = "roomid")
	private int roomId;//roomId
	@SerializedName(value = "useridx")
	private int userIdx;//useridx
	@SerializedName(value = "pushtime")
	private long pushTime;//推送时间
	private String content;//消息内容
	private String http;//http地址
	private String flv;//flv地址

	public int getId() {
		return id;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getServerId() {
		return serverId;
	}

	public int getRoomId() {
		return roomId;
	}

	public int getUserIdx() {
		return userIdx;
	}

	public String getContent() {
		return content;
	}

	public String getHttp() {
		return http;
	}

	public String getFlv() {
		return flv;
	}

	/**
	 * Only the value 1 counts as an Android push; any other value, including a missing key, gives
	 * false.
	 */
	public boolean isAndroid() {
		return android == 1;
	}

	public long getPushTime() {
		return pushTime;
	}

	public Push() {

	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.android);
		dest.writeInt(this.msgType);
		dest.writeInt(this.serverId);
		dest.writeInt(this.roomId);
		dest.writeInt(this.userIdx);
		dest.writeLong(this.pushTime);
		dest.writeString(this.content);
		dest.writeString(this.http);
		dest.writeString(this.flv);
	}

	protected Push(Parcel in) {
		this.id = in.readInt();
		this.android = in.readInt();
		this.msgType = in.readInt();
		this.serverId = in.readInt();
		this.roomId = in.readInt();
		this.userIdx = in.readInt();
		this.pushTime = in.readLong();
		this.content = in.readString();
		this.http = in.readString();
		this.flv = in.readString();
	}

	/**
	 * The Parcelable machinery uses this to rebuild Push objects through the protected Parcel
	 * constructor and to allocate typed arrays.
	 */
	public static final Creator<Push> CREATOR = new Creator<Push>() {
		@Override
		public Push createFromParcel(Parcel source) {
			return new Push(source);
		}

		@Override
		public Push[] newArray(int size) {
			return new Push[size];
		}
	};
}
